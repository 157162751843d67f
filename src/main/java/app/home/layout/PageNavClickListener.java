/*
 * Reacts to a click on a HomePage view by its constructor action: 0 sets the page's view pager to
 * the app list page, while any other value calls LauncherUtils.showBannerAds with the page's
 * context.
 */
package app.home.layout;

import android.view.View;

import app.util.LauncherUtils;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;

public final class PageNavClickListener implements View.OnClickListener {
	
	public final int action;
	public final HomePage homePage;
	
	public PageNavClickListener(HomePage homePage, int action) {
		
		this.action = action;
    	this.homePage = homePage;
    	
    }

	@Override
	public final void onClick(View v) {
        
        switch(this.action) {
        	case 0:
        		CustomViewPager pagerView = ((HomePage)this.homePage).config.viewPager;
        		// When the page's config holds no pager, action 0 has no effect.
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
