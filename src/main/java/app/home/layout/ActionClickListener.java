/*
 * Handles a click on a HomePage view, choosing the behaviour by the action fixed at construction:
 * 0 moves the page's view pager to its app list page, and any other value calls
 * LauncherUtils.showBannerAds with the page's context.
 */
package app.home.layout;

import android.view.View;

import app.util.LauncherUtils;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;

public final class ActionClickListener implements View.OnClickListener {
	
	public final int action;
	public final HomePage homePage;
	
	public ActionClickListener(HomePage homePage, int action) {
		
		this.action = action;
    	this.homePage = homePage;
    	
    }

	@Override
	public final void onClick(View v) {
        
        switch(this.action) {
        	case 0:
        		CustomViewPager pagerView = ((HomePage)this.homePage).config.viewPager;
        		// The pager held by the page's config can be null, and then a click with action 0
        		// does nothing.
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
