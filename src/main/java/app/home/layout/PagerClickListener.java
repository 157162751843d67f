/*
 * Handles a click on a ThemePage view: action 0 moves the page's view pager to its app list page,
 * action 1 calls LauncherUtils.showBannerAds with the page's context, and other values do nothing.
 */
package app.home.layout;

import android.view.View;

import app.util.LauncherUtils;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;

public final class PagerClickListener implements View.OnClickListener {
	
	public final int action;
	public final ThemePage mainActivity;
	
	public PagerClickListener(ThemePage mainActivity, int action) {
		
		this.action = action;
    	this.mainActivity = mainActivity;
    	
    }

	@Override
	public final void onClick(View v) {
        
        switch(this.action) {
        	case 0:
        		CustomViewPager pagerView = ((ThemePage)this.mainActivity).config.viewPager;
        		// The pager from the page's config may be null, which leaves action 0 without
        		// effect.
        		if(pagerView != null){
        			pagerView.setCurrentItem(((ThemePage)this.mainActivity).appListPage);
        		}
        		break;
    	
        	// There is no default branch, so actions other than 0 and 1 are ignored.
        	case 1:
        		LauncherUtils.showBannerAds(((ThemePage)this.mainActivity).context);
        		break;
    	
        }
    
    }
    
}
