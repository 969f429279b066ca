/*
 * A FragmentStatePagerAdapter that tracks the fragments currently created for each position, so
 * callers can reach a live page fragment by its position.
 */
package com.garnolor.spurerp.custom;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    // this stores currently active fragments
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    public SmartFragmentStatePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    // instantiate and register fragments
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may return a newly made or a restored fragment; either way it is recorded
        // under its position.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    // on fragment destroyed, remove fragment from registered fragments
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed before the superclass destroys it, so lookups for this position return null from
        // now on.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        // Returns null for a position with no live fragment, such as a page far from the current
        // one.
        return registeredFragments.get(position);
    }
}
