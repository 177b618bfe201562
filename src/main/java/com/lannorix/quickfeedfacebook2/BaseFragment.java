/*
 * Lets a hosting activity offer each back press to its fragment before handling it itself.
 */
package com.lannorix.quickfeedfacebook2;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /**
     * Returns true when the fragment used the back press, false when its activity should handle it.
     */
    public abstract boolean onFragmentBackPressed();
}
