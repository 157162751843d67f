/*
 * Handles a click for a LauncherPanel: action 0 moves the pager held by the static
 * LauncherPanel.accentSkin to this panel's app list page, and any other value calls
 * LauncherUtils.showBannerAds with the panel's context.
 */
package app.home.layout;

import android.view.View;

import app.util.LauncherUtils;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;

public final class SettingsClickListener2 implements View.OnClickListener {
	
	public final int action;
	public final LauncherPanel mainActivity;
	
	public SettingsClickListener2(LauncherPanel mainActivity, int action) {
		
		this.action = action;
    	this.mainActivity = mainActivity;
    	
    }

	@Override
	public final void onClick(View v) {
        
        switch(this.action) {
        	case 0:
        		// The pager comes from static state shared by all panels, while the target index
        		// comes from this instance, so the two can belong to different panels.
        		CustomViewPager pagerView = LauncherPanel.accentSkin.viewPager;
        		// A null shared pager makes action 0 do nothing.
        		if(pagerView != null){
        			pagerView.setCurrentItem(((LauncherPanel)this.mainActivity).appListPage);
        			
        		}
        		break;    	
        	default:
        		LauncherUtils.showBannerAds(((LauncherPanel)this.mainActivity).context);
        		break;
    	
        }
    
    }
    
}
