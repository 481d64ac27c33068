package com.jalrovia.alltopnewspapersinbd;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: a "Bangla" tab (BanglaFragment) and an "English" tab (EnglishFragment). Started with
 * "categoryname" or "newspaper" from the Bangla tab, it opens on the English tab, which applies it.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new BanglaFragment() : new EnglishFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.tab_bangla : R.string.tab_english);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        if (getIntent().hasExtra("categoryname") || getIntent().hasExtra("newspaper")) {
            viewPager.setCurrentItem(1);
        }
    }
}
