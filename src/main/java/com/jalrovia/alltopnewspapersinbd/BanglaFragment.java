/*
 * Builds a screen with eighteen category buttons and a grid RecyclerView filled from a fixed list
 * of BanglaNewspaper entries. onCreateView inflates the layout, wires every button and builds the
 * list and adapter. Each click goes through one of the methods test0 to test17, which launch
 * MainActivity with a single "categoryname" string extra, so the chosen category travels only in
 * that extra. The list, adapter, layout manager and column count are fields assigned only inside
 * onCreateView, so they hold real values only after the view has been created.
 */
package com.jalrovia.alltopnewspapersinbd;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;

public class BanglaFragment extends Fragment {
    /**
     * Built from scratch on every onCreateView call and handed to the adapter in insertion order.
     */
    ArrayList<BanglaNewspaper> newspapers;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
   /**
    * Grid span count, chosen from the orientation each time the view is created: 2 in portrait, 4
    * otherwise.
    */
   private int mColumnNumber;

    /**
     * Fragments need a public no-argument constructor because the framework re-creates them by
     * reflection, for example after process death, so any arguments would have to go through
     * setArguments.
     */
    public BanglaFragment(){

    }

    /**
     * Runs each time the view is created, so the listeners, column count, list and adapter are all
     * rebuilt with it, and nothing is read back from savedInstanceState.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
       // attachToRoot is false because the fragment manager adds the returned view to the
       // container itself, and passing true would attach it a second time.
       View rootView = inflater.inflate(R.layout.fragment_bangla, container , false);
       mRecyclerView = rootView.findViewById(R.id.recycler_view_newspaper_bangla);

         // All eighteen ids must exist in fragment_bangla, because findViewById returns null for a
         // missing id and the matching setOnClickListener call below would then throw a
         // NullPointerException.
         Button test0 = rootView.findViewById(R.id.test0);
        Button test1 = rootView.findViewById(R.id.test1);
        Button test2 = rootView.findViewById(R.id.test2);
        Button test3 = rootView.findViewById(R.id.test3);
        Button test4 = rootView.findViewById(R.id.test4);
        Button test5 = rootView.findViewById(R.id.test5);
        Button test6 = rootView.findViewById(R.id.test6);
        Button test7 = rootView.findViewById(R.id.test7);
        Button test8 = rootView.findViewById(R.id.test8);
        Button test9 = rootView.findViewById(R.id.test9);
        Button test10 = rootView.findViewById(R.id.test10);
        Button test11 = rootView.findViewById(R.id.test11);
        Button test12 = rootView.findViewById(R.id.test12);
        Button test13 = rootView.findViewById(R.id.test13);
        Button test14 = rootView.findViewById(R.id.test14);
        Button test15 = rootView.findViewById(R.id.test15);
        Button test16 = rootView.findViewById(R.id.test16);
         Button test17 = rootView.findViewById(R.id.test17);

        // Each anonymous listener only forwards to the method with the same number, so button
        // testN and method testN must stay paired, and the mapping to category names lives in
        // those methods rather than here.
        test0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test0();
            }
        });
         test1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            test1();
        }
    });
       test2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                 test2();
                                        }
                                    });
        test3.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                test3();
                                     }
                                 });
        test4.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
               test4();
                                     }
                                 });
        test5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test5();
            }
        });

        test6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test6();
            }
        });
        test7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test7();
            }
        });
        test8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test8();
            }
        });
        test9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test9();
            }
        });
        test10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test10();
            }
        });
        test11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test11();
            }
        });
        test12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test12();
            }
        });
        test13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test13();
            }
        });
        test14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test14();
            }
        });
        test15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test15();
            }
        });
        test16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test16();
            }
        });
        test17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test17();
            }
        });

 // Any orientation other than portrait, including landscape and the undefined value, falls into
 // the four-column branch. With the 42 entries below, portrait gives 21 full rows, while four
 // columns give 11 rows with only 2 items in the last (42 = 4 × 10 + 2).
 if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            mColumnNumber = 2;
        }else {
            mColumnNumber = 4;
        }
        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        mLayoutManager = new GridLayoutManager(getActivity() , mColumnNumber);
        // The RecyclerView lays out no items until a layout manager has been set.
        mRecyclerView.setLayoutManager(mLayoutManager);
        // A fresh list on each call means a re-created view never repeats entries added by an
        // earlier call.
        newspapers = new ArrayList<BanglaNewspaper>();
        // The third argument numbers the entries 1 to 42 in the order they are added, so each
        // entry's number is its list index plus one, and inserting or removing a line means
        // renumbering the lines after it to keep that relation.
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s1) ,"ফাস্ট নিউজ ২৪ কম" , 1));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s2) ,"প্রথম আলো" , 2));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s3) ,"ইত্তেফাক " , 3));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s4) ,"কালের কণ্ঠ" , 4));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s5) ,"যুগান্তর" , 5));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s6) ,"সংগ্রাম" , 6));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s7) ,"সমকাল" , 7));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s8) ,"সংবাদ প্রতিদিন" , 8));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s9) ,"ভোরের কাগজ" , 9));

        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s10) ,"মানবকন্ঠ" , 10));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s11) ,"সুপ্রভাত বাংলাদেশ" , 11));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s12) ,"অর্থনীতির কাগজ" , 12));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s13) ,"বণিক বার্তা" , 13));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s14) ,"নতুন ভোর" , 14));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s15) ,"আলোকিত বাংলাদেশ" , 15));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s16) ,"বিডি নিউজ" , 16));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s17) ,"বাংলা নিউজ" , 17));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s18) ,"জাগো নিউজ" , 18));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s19) ,"প্রিয় ডট কম" , 19));

        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s20) ,"এনটিভি নিউজ" , 20));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s21) ,"গো নিউজ" , 21));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s22) ,"বাংলা ট্রিবিউন" , 22));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s23) ,"প্রতিক্ষন" , 23));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s24) ,"নতুন বার্তা" , 24));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s25) ,"বার্তা বাজার" , 25));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s26) ,"নাগরিক কণ্ঠ" , 26));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s27) ,"ঢাকা টাইমস" , 27));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s28) ," সময়ের কণ্ঠস্বর" , 28));


        // From here on the drawable name no longer follows the number argument: for example, s49
        // goes with 29 and s48 with 32. Image and number therefore have to be kept paired by hand
        // when this block changes, and several names carry leading or trailing spaces that are
        // passed on unchanged.
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s49) ,"নয়া দিগন্ত জবস " , 29));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s50) ," আল জাজিরা জবস" , 30));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s51) ," রোর বাংলা " , 31));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s48) ," বাসস " , 32));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s52) ," টেক শহর " , 33));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s54) ," জবস কর্নার" , 34));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s55) ," পড়ালেখা" , 35));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s56) ,"অনলাইন লেখাপড়া " , 36));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s57) ," দৈনিক শিক্ষা  " , 37));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s58) ," শিক্ষক বাতায়ন  " , 38));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s59) ," লেখাপড়া " , 39));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s60) ," টেকটিউনস " , 40));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s61) ,"  ট্রিকবিডি  " , 41));
        newspapers.add(new BanglaNewspaper(ContextCompat.getDrawable(getActivity(), R.drawable.s53) ," টেকটিউনস অ্যাপস " , 42));


        // The adapter is created only after all 42 entries are added, so it receives the full list
        // along with the activity as its context.
        mAdapter = new BanglaNewspaperAdapter(newspapers,getActivity());
        mRecyclerView.setAdapter(mAdapter);
        return rootView;
    }

    /**
     * Each testN method builds an explicit Intent for MainActivity and puts one string under the
     * key "categoryname", which is "All" here. The key and value are passed on exactly as written,
     * so whatever reads them has to match them character for character.
     */
    public void test0() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "All");
        startActivity(intent);
    }

    public void test1() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "Bangladesh");
        startActivity(intent);
    }

    public void test2() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "International");
        startActivity(intent);

    }
    public void test3() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "Education");
        startActivity(intent);

    }
    /**
     * This value contains a space, as do "Share Bazar" and "Youth Voice", and trimming or renaming
     * it here changes the exact string the receiving activity gets.
     */
    public void test4() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "Live Score");
        startActivity(intent);

    }

    public void test5() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "Sports");
        startActivity(intent);

    }
    public void test6() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "Technology");
        startActivity(intent);

    }
    public void test7() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "Business");
        startActivity(intent);

    }
    public void test8() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "Entertainment");
        startActivity(intent);

    }
    public void test9() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "Feature");
        startActivity(intent);

    }
    public void test10() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "Lifestyle");
        startActivity(intent);

    }
    public void test11() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "Literature");
        startActivity(intent);

    }
    public void test12() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "Politics");
        startActivity(intent);

    }
    public void test13() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "Share Bazar");
        startActivity(intent);

    }
    public void test14() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "Youth Voice");
        startActivity(intent);

    }
    public void test15() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "Relegious");
        startActivity(intent);

    }
    public void test16() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "Health");
        startActivity(intent);

    }
    /**
     * "More" is the last of the eighteen values, and adding a category takes a new button id, a
     * new listener and a new method following the same pattern.
     */
    public void test17() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("categoryname", "More");
        startActivity(intent);

    }
}
