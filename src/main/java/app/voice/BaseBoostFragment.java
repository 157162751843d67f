/*
 * Fragment base whose back and home hooks return false, reporting nothing handled.
 */
package app.voice;

import androidx.fragment.app.Fragment;

public class BaseBoostFragment extends Fragment
{
    public boolean handleBackPress()
    {
        return false;
    }

    public boolean handleHomePress()
    {
        return false;
    }
}
