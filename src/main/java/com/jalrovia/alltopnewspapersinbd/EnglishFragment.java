/*
 * Fetches a JSON news feed, shows it in a RecyclerView, and narrows what is shown with category
 * buttons and a source spinner. onCreateView wires the views, sets a placeholder adapter and calls
 * parse(), which queues one Volley request. The response fills the shared list, builds a scrolling
 * headline bar, loads the first item's thumbnail as the app bar background and applies any
 * category or source passed in the activity's intent. sort() and sortsource() each rebuild listF
 * from the full list and attach a new adapter, so a category and a source never combine. Each
 * button calls sort() and then resets the spinner to position 0, and keepCategory carries the
 * button's choice across the spinner callback that this reset fires.
 */
package com.jalrovia.alltopnewspapersinbd;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnglishFragment extends Fragment {

    RequestQueue mRequestQueue;
    /**
     * Feed endpoint. The response is expected to be a JSON object whose "result" array holds the
     * items parse() reads.
     */
    String url = "http://newsfeed.example/alltopnewspapers/apps07api/newsapi.php";
    private RecyclerView mRecyclerView;
    /**
     * Either the adapter last attached to mRecyclerView, or the unattached placeholder from
     * onCreateView until the spinner's first selection. parse() notifies it after each item, and
     * that shows on screen only while it wraps list.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Every item parsed from the feed, in response order. parse() clears it before each fetch, so a
     * recreated view does not show the items twice.
     */
    ArrayList<DataSet> list = new ArrayList<>();
    /**
     * Filtered items, shared by sort() and sortsource(). Both clear it and refill it from list, so
     * whichever filter ran last decides its contents.
     */
    ArrayList<DataSet> listF = new ArrayList<>();
    ImageLoader mImageLoader;

    Spinner spinner;
    /**
     * Set by sort() when the spinner shows a source, so that the spinner's move back to "All" that
     * follows in testN keeps the category instead of showing the full list.
     */
    boolean keepCategory;
    Toolbar toolbar;
    TextView appbarTextView;
    AppBarLayout mAppBarLayout;

    Drawable drawable;
    /**
     * Kept between fetches. If a response yields no items, the thumbnail found by an earlier
     * response is loaded again, and nothing is loaded if none was ever found.
     */
    String Thumburl;
    VolleySingleton volley;


    /**
     * Shows only the items whose category equals cat exactly (case-sensitive), or all of list for
     * "All". It first records whether the spinner is on a source, because the button handlers call
     * spinner.setSelection(0) right after. The position-0 callback that follows would otherwise
     * replace this category with the full list. The filter always starts from list, so a source
     * picked earlier is dropped. For example, with items (Sports, FirstNews) and (Sports,
     * Ittefaq), sort("Sports") shows both even while FirstNews is selected.
     */
    public void sort(String cat) {
        keepCategory = spinner.getSelectedItemPosition() != 0;
        if (cat.equals("All")) {
            mAdapter = new MyRecAdapter(getActivity(), list);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // The list is emptied and refilled in place. The adapter built just below wraps this
            // same list object.
            listF.clear();

            for (DataSet d : list) {
                if (d.getCategory().equals(cat)) {
                    listF.add(d);
                }
            }
            mAdapter = new MyRecAdapter(getActivity(), listF);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Same as sort(), but it matches source_id and leaves keepCategory alone. The spinner callback
     * is its only caller here. A source with no matching items attaches an empty list.
     */
    public void sortsource(String source)
    {
        if (source.equals("All")) {
            mAdapter = new MyRecAdapter(getActivity(), list);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            listF.clear();

            for (DataSet d : list) {
                if (d.getSource().equals(source)) {
                    listF.add(d);
                }
            }
            mAdapter = new MyRecAdapter(getActivity(), listF);
            mRecyclerView.setAdapter(mAdapter);
        }
    }


    /**
     * Queues the fetch and returns at once. Everything that fills the screen happens in the
     * callbacks, which Volley runs on the main thread after onCreateView has returned, so spinner
     * is assigned by then.
     */
    public void parse() {
        // The queue shared through VolleySingleton. onDestroyView cancels this fragment's request
        // on it, so parse() must have run once before that.
        mRequestQueue = VolleySingleton.getsInstance().getmRequestQueue();
        list.clear();
        try {
            Toast.makeText(getActivity(), "Please Wait Loading....", Toast.LENGTH_LONG).show();

            // Given no request body, this constructor sends a GET.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (url, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Toast.makeText(getActivity(), "Successfully load Data", Toast.LENGTH_LONG).show();

                            JSONArray hits = null;
                            try {
                                // If "result" is missing or is not an array, hits stays null and
                                // the loop below does nothing. The headline, thumbnail and intent
                                // steps still run on whatever list holds.
                                hits = response.getJSONArray("result");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            for (int i = 0; hits != null && i < hits.length(); i++) {
                                try {
                                    // If any of the six keys is missing, getString throws. That
                                    // skips only this item, with one toast per bad item, while
                                    // earlier and later items are kept.
                                    JSONObject hit = hits.getJSONObject(i);

                                    String title = hit.getString("title");
                                    String thumbnail = hit.getString("media");
                                    String category = hit.getString("category");
                                    String link = hit.getString("link");
                                    String detalis = hit.getString("description");
                                    String source = hit.getString("source_id");

                                    DataSet data = new DataSet(title, thumbnail, category, link, detalis, source);

                                    list.add(data);
                                    // Runs once per item. If a filter is attached, mAdapter wraps
                                    // listF, which this loop does not touch, so the filtered view
                                    // stays as it was.
                                    mAdapter.notifyDataSetChanged();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getActivity(), "exception", Toast.LENGTH_LONG).show();
                                }
                            }
                            // The separator is prepended to every item, so the text starts with ";
                            // ". For example, two items titled "A" and "B" give
                            // "Breking News: ; A; B".
                            String headlines = "";
                            for (DataSet dataSet : list)
                                headlines = headlines + "; " + dataSet.title;
                            appbarTextView.setText("Breking News: " + headlines);
                            // A marquee only scrolls while the view is single-line and selected.
                            // Both are set here.
                            appbarTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            appbarTextView.setSelected(true);
                            appbarTextView.setSingleLine(true);
                            appbarTextView.setSelected(true);

                            // Takes the thumbnail of the first item only. An empty list leaves
                            // Thumburl as it was.
                            for (DataSet dataSet : list) {
                                Thumburl = dataSet.thumbnail;
                                break;
                            }


                            // A null Thumburl is ignored inside loadImages.
                            loadImages(Thumburl);

                            // What the Bangla tab asked for when it started this activity. Posted,
                            // so that it comes after the spinner's first selection, which attaches
                            // the full list.
                            spinner.post(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = getActivity().getIntent();
                                    // Runs while the spinner is still at position 0, so sort()
                                    // sets keepCategory to false.
                                    if (intent.hasExtra("categoryname"))
                                        sort(intent.getStringExtra("categoryname"));
                                    // A different index fires onItemSelected, and sortsource()
                                    // rebuilds the view from the full list. So if both extras are
                                    // present and the index is nonzero, the source replaces the
                                    // category. An index of 0 changes nothing.
                                    if (intent.hasExtra("newspaper"))
                                        spinner.setSelection(intent.getIntExtra("newspaper", 0));
                                }
                            });
                        }


                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(getActivity(), "Failed to load Data", Toast.LENGTH_LONG).show();
                        }
                    });

            // Tagged so that onDestroyView can drop it.
            jsonObjectRequest.setTag(this);
            // Volley runs the request off the main thread and posts the result back.
            mRequestQueue.add(jsonObjectRequest);

        } catch (Exception e) {
            // Catches only failures thrown while building and queuing the request. Exceptions
            // inside the callbacks happen later and do not reach this block.
            Toast.makeText(getActivity(), "Exception Occured", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Sets the app bar background from the image at thumlink, using the shared ImageLoader and its
     * cache. Does nothing for null.
     */
    private void loadImages(String thumlink) {
        volley = VolleySingleton.getsInstance();
        mImageLoader = volley.getImageLoader();

        if (thumlink != null) {
            mImageLoader.get(thumlink, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // If the image is not cached, ImageLoader may first call this with isImmediate
                    // true and a null bitmap. The background then holds an empty drawable until a
                    // second call brings the real bitmap.
                    drawable = new BitmapDrawable(mAppBarLayout.getResources(), response.getBitmap());
                    mAppBarLayout.setBackground(drawable);
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }

    }


    /**
     * Builds the screen and starts the fetch. parse() runs before the spinner is looked up, which
     * works only because the response is delivered later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_main, container, false);

        // Each click calls testN, and that method's category string is what gets applied.
        Button all = v.findViewById(R.id.test0);
        Button bangladesh = v.findViewById(R.id.test1);
        Button international = v.findViewById(R.id.test2);
        Button education = v.findViewById(R.id.test3);
        Button liveScore = v.findViewById(R.id.test4);
        Button sports = v.findViewById(R.id.test5);
        Button technology = v.findViewById(R.id.test6);
        Button business = v.findViewById(R.id.test7);
        Button entertainment = v.findViewById(R.id.test8);
        Button feature = v.findViewById(R.id.test9);
        Button lifestyle = v.findViewById(R.id.test10);
        Button literature = v.findViewById(R.id.test11);
        Button politics = v.findViewById(R.id.test12);
        Button shareBazar = v.findViewById(R.id.test13);
        Button youthVoice = v.findViewById(R.id.test14);
        Button religious = v.findViewById(R.id.test15);
        Button health = v.findViewById(R.id.test16);
        Button more = v.findViewById(R.id.test17);

        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test0();
            }
        });

        bangladesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test1();
            }
        });
        international.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test2();
            }
        });
        education.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test3();
            }
        });
        liveScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test4();
            }
        });
        sports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test5();
            }
        });
        technology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test6();
            }
        });
        business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test7();
            }
        });
        entertainment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test8();
            }
        });
        feature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test9();
            }
        });
        lifestyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test10();
            }
        });
        literature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test11();
            }
        });
        politics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test12();
            }
        });
        shareBazar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test13();
            }
        });
        youthVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test14();
            }
        });
        religious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test15();
            }
        });
        health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test16();
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test17();
            }
        });


        appbarTextView = v.findViewById(R.id.appbartextView);
        mAppBarLayout = v.findViewById(R.id.app_bar);

        toolbar = v.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);


        FloatingActionButton fab = v.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Like us on social.example/newsapp", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });


        mRecyclerView = v.findViewById(R.id.my_recycler_view);
        // setHasFixedSize lets the RecyclerView skip remeasuring itself when the adapter's
        // contents change.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // A placeholder that is never attached. It gives parse()'s per-item notifyDataSetChanged a
        // non-null target until the spinner's first selection attaches the real list.
        mAdapter = new MyRecAdapter(getActivity(), new DataSet());
        parse();

        spinner = v.findViewById(R.id.spinner);
        // Create an ArrayAdapter from the categories array with the list_items layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.categories, R.layout.list_items);
        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);
        // The spinner reports its initial position 0 once it is laid out. With keepCategory still
        // false, that first callback attaches the adapter that wraps list.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Positions follow the order of R.array.categories, so reordering that array
                // changes which source each entry selects. Each entry is matched exactly against
                // source_id.
                switch (position)
                {
                    case 0:
                        // Position 0 is reached either when the user picks "All" or after a button
                        // reset the spinner. A button that ran sort() while a source was showing
                        // sets keepCategory, so this skips the full list once and then clears the
                        // flag. When the spinner was already at 0, no callback fires and the flag
                        // was never set.
                        if (!keepCategory)
                            sortsource("All");
                        keepCategory = false;
                        break;
                    case 1:
                        sortsource("FirstNews" );
                        break;
                    case 2:
                        sortsource("Prothom-alo" );
                        break;
                    case 3:
                        sortsource("Ittefaq" );
                        break;
                    case 4:
                        sortsource("Kalerkontha" );
                        break;
                    case 5:
                        sortsource("Jugantor" );
                        break;
                    case 6:
                        sortsource("Songram" );
                        break;
                    case 7:
                        sortsource("Somokal" );
                        break;
                    case 8:
                        sortsource("SongbadProtidin");
                        break;
                    case 9:
                        sortsource("VorerKagoj");
                        break;
                    case 10:
                        sortsource("ManobKantho");
                        break;
                    case 11:
                        sortsource("SuprovatBd");
                        break;
                    case 12:
                        sortsource("OrthonotirKagoj");
                        break;
                    case 13:
                        sortsource("BonikBarta");
                        break;
                    case 14:
                        sortsource("NotunVor");
                        break;
                    case 15:
                        sortsource("AlokitoBd");
                        break;

                    case 16:
                        sortsource("BdNews");
                        break;

                    case 17:
                        sortsource("BanglaNews");
                        break;

                    case 18:
                        sortsource("JagoNews");
                        break;

                    case 19:
                        sortsource("PrioDotcom");
                        break;

                    case 20:
                        sortsource("NtvOnline");
                        break;

                    case 21:
                        sortsource("GoNews");
                        break;

                    case 22:
                        sortsource("BanglaTribune");
                        break;

                    case 23:
                        sortsource("Protikkhon");
                        break;

                    case 24:
                        sortsource("NatunBarta");
                        break;

                    case 25:
                        sortsource("BartaBazar");
                        break;

                    case 26:
                        sortsource("NagorikKantho");
                        break;

                    case 27:
                        sortsource("DhakaTimes");
                        break;

                    case 28:
                        sortsource("SomoyerKonthosor");
                        break;

                    case 29:
                        sortsource("NoyadigontoJobs");
                        break;

                    case 30:
                        sortsource("aljazeerajobs");
                        break;

                    case 31:
                        sortsource("roarbangla");
                        break;

                    case 32:
                        sortsource("bss");
                        break;

                    case 33:
                        sortsource("techshohor");
                        break;

                    case 34:
                        sortsource("jobscorner");
                        break;

                    case 35:
                        sortsource("poralekha");
                        break;

                    case 36:
                        sortsource("onlinelekhapora");
                        break;

                    case 37:
                        sortsource("doinikshikkha");
                        break;

                    case 38:
                        sortsource("shikkhokbatayan");
                        break;
                    case 39:
                        sortsource("lekhapora");
                        break;

                    case 40:
                        sortsource("techtunes");
                        break;

                    case 41:
                        sortsource("trickbd");
                        break;

                    case 42:
                        sortsource("techtunesapps");
                        break;

                    case 43:
                        sortsource("allen");
                        break;

                    case 44:
                        sortsource("Risingbd");
                        break;

                    case 45:
                        sortsource("BdtwintyfourLive");
                        break;

                    case 46:
                        sortsource("TheReports");
                        break;

                    case 47:
                        sortsource("AfpNews");
                        break;

                    case 48:
                        sortsource("TheGuardian");
                        break;

                    case 49:
                        sortsource("AbcNews");
                        break;

                    case 50:
                        sortsource("TheDailyStar");
                        break;

                    case 51:
                        sortsource("TheIndependent");
                        break;

                    case 52:
                        sortsource("NewAge");
                        break;

                    case 53:
                        sortsource("YahooNews");
                        break;

                    case 54:
                        sortsource("DailySun");
                        break;

                    case 55:
                        sortsource("BdToday");
                        break;

                    case 56:
                        sortsource("FinancialExpress");
                        break;

                    case 57:
                        sortsource("NewsToday");
                        break;

                    case 58:
                        sortsource("TheNewyourkTimes");
                        break;

                    case 59:
                        sortsource("NewNation");
                        break;

                    case 60:
                        sortsource("DailyObserver");
                        break;

                    case 61:
                        sortsource("DhakaTribune");
                        break;

                    case 62:
                        sortsource("FirstNewsen");
                        break;

                    case 63:
                        sortsource("Prothom-aloen");
                        break;

                    case 64:
                        sortsource("techtunesapps");
                        break;

                    case 65:
                        sortsource("ntvonlineen");
                        break;

                    // Any position past 65 leaves the current list on screen.
                    default:
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        return v;
    }

    /**
     * Ends this fragment's view. The request tagged in parse() is cancelled, so its callbacks do
     * not run afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The response fills this view, so it goes with it; a new view fetches again.
        mRequestQueue.cancelAll(this);
    }

    /**
     * Shows the full list whatever source was selected. If a source was showing, the reset's
     * callback is skipped because the full list is already attached.
     */
    public void test0() {
        sort("All");
        spinner.setSelection(0);
    }

    /**
     * The order matters. sort() must read the spinner before setSelection(0) moves it. Reversed,
     * sort() would see position 0 and leave keepCategory false, and the callback would then swap
     * the Bangladesh items for the full list.
     */
    public void test1() {
        sort("Bangladesh");
        spinner.setSelection(0);
    }

    public void test2() {
        sort("International");
        spinner.setSelection(0);
    }

    public void test3() {
        sort("Education");
        spinner.setSelection(0);
    }

    public void test4() {
        sort("Live Score");
        spinner.setSelection(0);
    }

    public void test5() {
        sort("Sports");
        spinner.setSelection(0);
    }

    public void test6() {
        sort("Technology");
        spinner.setSelection(0);
    }

    public void test7() {
        sort("Business");
        spinner.setSelection(0);
    }

    public void test8() {
        sort("Entertainment");
        spinner.setSelection(0);
    }

    public void test9() {
        sort("Feature");
        spinner.setSelection(0);
    }

    public void test10() {
        sort("Lifestyle");
        spinner.setSelection(0);
    }

    public void test11() {
        sort("Literature");
        spinner.setSelection(0);
    }

    public void test12() {
        sort("Politics");
        spinner.setSelection(0);
    }

    public void test13() {
        sort("Share Bazar");
        spinner.setSelection(0);
    }

    public void test14() {
        sort("Youth Voice");
        spinner.setSelection(0);
    }

    /**
     * The category must match the feed's string exactly, spelling included, or the list shows
     * empty.
     */
    public void test15() {
        sort("Relegious");
        spinner.setSelection(0);
    }

    public void test16() {
        sort("Health");
        spinner.setSelection(0);
    }

    /**
     * Like the other handlers, this shows a single category and clears any source filter.
     */
    public void test17() {
        sort("More");
        spinner.setSelection(0);
    }


}
