package app.voice;

import androidx.fragment.app.v_2;

/**
 * Both overridable hooks default to false.
 */
public class BaseBoostFragment extends v_2
{
    public boolean P()
    {
        return false;
    }

    public boolean Q()
    {
        return false;
    }
}
