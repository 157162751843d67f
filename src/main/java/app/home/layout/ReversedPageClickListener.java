/*
 * Handles a click on a HomePage view with the action meanings swapped: action 0 calls
 * LauncherUtils.showBannerAds with the page's context, and any other value moves the page's view
 * pager to its app list page.
 */
package app.home.layout;

import android.view.View;

import app.util.LauncherUtils;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;

public final class ReversedPageClickListener implements View.OnClickListener {
	
	public final int action;
	public final HomePage homePage;
	
	public ReversedPageClickListener(HomePage homePage, int action) {
		
		this.action = action;
    	this.homePage = homePage;
    	
    }

	@Override
	public final void onClick(View v) {
        
        switch(this.action) {
        	case 0:
        		LauncherUtils.showBannerAds(((HomePage)this.homePage).context);
        		break;
        	default:
        		CustomViewPager pagerView = ((HomePage)this.homePage).config.viewPager;
        		// If the page's config has no pager, non-zero actions do nothing.
        		if(pagerView != null){
        			pagerView.setCurrentItem(((HomePage)this.homePage).appListPage);
        		}
        		break;
    	
        }
    
    }
    
}
