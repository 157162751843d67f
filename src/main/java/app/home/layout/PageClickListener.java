/*
 * Turns a click on a HomePage view into one of two effects: action 0 switches the page's view
 * pager to the app list page, and every other action calls LauncherUtils.showBannerAds with the
 * page's context.
 */
package app.home.layout;

import android.view.View;

import app.util.LauncherUtils;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;

public final class PageClickListener implements View.OnClickListener {
	
	public final int action;
	public final HomePage homePage;
	
	public PageClickListener(HomePage homePage, int action) {
		
		this.action = action;
    	this.homePage = homePage;
    	
    }

	@Override
	public final void onClick(View v) {
        
        switch(this.action) {
        	case 0:
        		CustomViewPager pagerView = ((HomePage)this.homePage).config.viewPager;
        		// A null pager in the page's config makes action 0 a no-op.
        		if(pagerView != null){
        			pagerView.setCurrentItem(((HomePage)this.homePage).appListPage);
        		}
        		break;
        	default:
        		LauncherUtils.showBannerAds(((HomePage)this.homePage).context);
        		break;
    	
        }
    
    }
    
}
