/*
 * Lists the lines of one conversation subcategory, read through DBManager with the "subcategory"
 * intent extra, as alternating right and left chat bubbles, and speaks them with a Chinese
 * TextToSpeech engine. A row tap speaks that line, and the play button queues every row from
 * counter to the end. Each utterance ID is its row index, so the progress listener can highlight
 * and scroll to the speaking row, move counter on, and reset after the last row. A phone-state
 * listener stops play-all or single-tap speech when a call rings or is answered. The ad methods
 * load an AdMob banner and retry every 10 seconds while offline.
 */
package com.example.chineseguidetutor.Activities;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.chineseguidetutor.Ads.AdIntegration;
import com.example.chineseguidetutor.DatabaseManager.DBManager;
import com.example.chineseguidetutor.GlobalClass;
import com.example.chineseguidetutor.ModelClass.MainModel;
import com.example.chineseguidetutor.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class Conversationsubcategories extends AdIntegration {

    DBManager db;
    SubCategoryListAdapter subcategorylistAdapter;
    ListView listview;
    String subCategory,frenchcategory;
    public static int audioposition;
    ArrayList<MainModel> subcategoriesListData = new ArrayList<>();
    Context context;
    int pos;
    GlobalClass mGlobalClass;
    ImageView ivback,ivplay;
    /**
     * Row drawn in the highlight color, or -1 for none; taps and the TTS onStart callback set it,
     * and it returns to -1 after a single tap finishes or the last row finishes.
     */
    public int highlightedpos=-1;
    /**
     * Row where the next play-all starts. Tapping row 3 sets it to 4, so play-all continues after
     * the tapped line, and finishing the last row resets it to 0.
     */
    int counter = 0;
    private static final String LOG_TAG = "Ads";
    String toSpeak = "";
    /**
     * True from a play press until play-all ends: a row tap, a call, the last row or a second press.
     */
    Boolean playall = false;
    /**
     * True from a row tap until the next onDone; the call handler uses it to stop a single spoken
     * line.
     */
    Boolean isSingleTap = false;
    /**
     * Loop index of playallaudios, kept as a field.
     */
    int currentIndex;
    boolean inActivityProcess = false;


    /**
     * Created on the activity's thread, so the ad retry runnable it posts runs there too.
     */
    private final  Handler adsHandler = new Handler();
    /**
     * Delay in milliseconds before the next ad retry; while offline it becomes networkRefreshTime,
     * 10000 ms or 10 seconds.
     */
    private int timerValue = 3000;
    private int networkRefreshTime = 10000;
    /**
     * Set when a call stops speech and cleared when the call state returns to idle.
     */
    private boolean callCheck = false;

    private TextToSpeech textToSpeech;
    private PhoneStateListener phoneStateListener;

    private TelephonyManager telephonyManeger;
    ImageView adImage;
    TextView tvtoplayout;
    AdView adview;
    /**
     * Becomes 100 when onInit finds Chinese missing or unsupported, otherwise 0; it stays 0 until
     * the engine finishes initializing, so an early play press is not blocked.
     */
    private int AudioSupportedOrNOt=0;


    /**
     * Redraws the rows when a broadcast arrives.
     */
    BroadcastReceiver receiverLanguage = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            subcategorylistAdapter.notifyDataSetChanged();

        }
    };

    public static int EitherDeviceSupportTexttoSpeechOrnort = 0;
    /**
     * Order matters: the TTS engine starts binding first, the adapter wraps the shared
     * subcategoriesListData before it is filled, and the list reads the filled data when it is
     * first laid out after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_subcategories);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.ads_layout);
        super.showAdd(this, layout, false);
        context = this;
        // The engine initializes asynchronously, so setLanguage and the listener are only applied
        // later in onInit.
        initiateTTS();

        listview = (ListView) findViewById(R.id.alphabetslistview);
        listview.setDividerHeight(0);

        tvtoplayout = (TextView) findViewById(R.id.tvtoplayout);
        tvtoplayout.setSelected(true);
        subcategorylistAdapter = new SubCategoryListAdapter(context);
        listview.setAdapter(subcategorylistAdapter);


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {

                // Resets the icon and the flag because the stop() below also ends any play-all in
                // progress.
                playall = false;
                ivplay.setImageResource(R.drawable.play);
                if (textToSpeech != null) {

                    textToSpeech.stop();
                }

                // Tapping row 2 highlights it and makes a later play-all start at row 3.
                highlightedpos = position;
                counter = highlightedpos + 1;

                // Posted so the redraw runs on the UI thread after this click handling.
                listview.post(new Runnable() {
                    @Override
                    public void run() {
                        subcategorylistAdapter.notifyDataSetChanged();
                    }
                });
                toSpeak = subcategoriesListData.get(position).getChineseWord();
                isSingleTap = true;
                HashMap<String, String> myHashAlarm = new HashMap();
                // The row index is the utterance ID; onStart parses it back with Integer.parseInt
                // to find the row to highlight.
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "" + position);
                // QUEUE_ADD after stop() leaves only this line in the queue.
                textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_ADD, myHashAlarm);
            }
        });
        mGlobalClass = (GlobalClass) context.getApplicationContext();
        ivback = (ImageView) findViewById(R.id.backwhite);
        ivplay = (ImageView) findViewById(R.id.ivplaycategories);
        ivplay.setVisibility(View.VISIBLE);
        ivplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 100 is the value onInit stores when the Chinese voice is missing or unsupported.
                if (AudioSupportedOrNOt == 100){

                    Toast.makeText(context, context.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                }else {
                    firebaseanalytics("Play all conversations", "Play all conversations Click");
                    // The same button starts and pauses; the icon shows pause while play-all runs.
                    if (!playall) {

                        playall = true;
                        ivplay.setImageResource(R.drawable.pause);
                        playallaudios();

                    } else {
                        playall = false;
                        ivplay.setImageResource(R.drawable.play);
                        if (textToSpeech != null) {
                            // stop() drops every queued row, but counter still points after the
                            // last row that started, so the next press resumes from there.
                            textToSpeech.stop();
                        }
                    }
                }
            }
        });
        db = new DBManager(context);
        // subCategory is both the title text and the database query key; it is null when the extra
        // is absent.
        subCategory = getIntent().getStringExtra("subcategory");
        frenchcategory = getIntent().getStringExtra("frenchsubcategory");
        pos = getIntent().getIntExtra("pos", 0);
        tvtoplayout.setText(subCategory);

        getResources();

        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        // Fills subcategoriesListData, which getCount reads when the list is drawn.
        getsubcategorydata(subCategory);
        initializeAdds();

        // The phone listener registered here is removed in onDestroy with LISTEN_NONE.
        telephonyCheck();
    }



    /**
     * Registers one call-state listener with two passes: the first handles play-all, the second
     * handles a single tapped line.
     */
    private void telephonyCheck() {

        telephonyManeger = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                if (textToSpeech != null) {
                    // Speech stops only when a call rings or is answered during play-all. Idle only
                    // clears callCheck, and nothing restarts playback.
                    if (state == TelephonyManager.CALL_STATE_RINGING) {
                        if (textToSpeech.isSpeaking()) {
                            if(playall) {
                                callCheck = true;
                                playall = false;
                                textToSpeech.stop();
                                ivplay.setImageResource(R.drawable.play);
                            }
                        }
                    }
                    else if (state == TelephonyManager.CALL_STATE_IDLE) {
                        if (callCheck && textToSpeech != null) {
                            callCheck=false;
                        }
                    }
                    else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                        if (textToSpeech.isSpeaking()) {
                            if (playall) {
                                callCheck = true;
                                playall = false;

                                textToSpeech.stop();
                                ivplay.setImageResource(R.drawable.play);
                            }
                        }
                    }
                }
                // Same checks for a single-tap utterance, without touching playall or the icon.
                // When the first pass already stopped play-all, isSpeaking is false here, so this
                // pass does nothing.
                if (textToSpeech != null) {
                    if (state == TelephonyManager.CALL_STATE_RINGING) {
                        if (textToSpeech.isSpeaking()) {
                            if(isSingleTap) {
                                callCheck = true;

                                textToSpeech.stop();
                            }
                        }
                    }
                    else if (state == TelephonyManager.CALL_STATE_IDLE) {
                        if (callCheck && textToSpeech != null) {
                            callCheck=false;
                        }
                    }
                    else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {

                        if (textToSpeech.isSpeaking()) {
                            if (isSingleTap) {
                                callCheck = true;

                                textToSpeech.stop();
                            }
                        }
                    }

                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        // Without a TelephonyManager no listener is registered; onDestroy checks the same null
        // before unregistering.
        if (telephonyManeger != null) {
            telephonyManeger.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

    }

    /**
     * True only when an active network exists and reports both connected and available; with no
     * active network it returns false.
     */
    @SuppressWarnings("deprecation")
    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkinfo = manager.getActiveNetworkInfo();

        if (networkinfo != null && networkinfo.isConnected() && networkinfo.isAvailable()) {
            return true;
        }

        return false;
    }

    private void initializeAdds() {
    }
    /**
     * Reposted by updateUIAds while offline, forming a retry loop that ends when a load is sent or
     * stopAdsCall removes it.
     */
    private final Runnable sendUpdatesAdsToUI = new Runnable() {
        @Override
        public void run() {
            Log.v(LOG_TAG, "Recall");
            updateUIAds();
        }
    };

    /**
     * Online, it sends one banner load request and posts nothing more. Offline, it reschedules
     * itself after networkRefreshTime, and removing callbacks first keeps at most one retry
     * pending.
     */
    private final void updateUIAds() {


        if (isNetworkConnected()) {

            AdRequest adRequest = new AdRequest.Builder()
                    .build();


            // Load an ad into the AdMob banner view.
            adview.loadAd(adRequest);


        } else {
            timerValue = networkRefreshTime;
            adsHandler.removeCallbacks(sendUpdatesAdsToUI);
            adsHandler.postDelayed(sendUpdatesAdsToUI, timerValue);
        }
    }
    /**
     * Shows the banner only when online, resumes it, and replaces any pending retry with an
     * immediate one (delay 0).
     */
    public void startAdsCall() {
        Log.i("Ads", "Starts");

        if (isNetworkConnected()) {
            adview.setVisibility(View.VISIBLE);
        } else {
            adview.setVisibility(View.GONE);
        }

        adview.resume();


        adsHandler.removeCallbacks(sendUpdatesAdsToUI);
        adsHandler.postDelayed(sendUpdatesAdsToUI, 0);
    }

    /**
     * Removing the runnable ends the offline retry loop while the banner is paused.
     */
    public void stopAdsCall() {
        Log.e("Ads", "Ends");
        adsHandler.removeCallbacks(sendUpdatesAdsToUI);
        adview.pause();
    }
    /**
     * Drops the banner reference, so stopAdsCall should run first so that no queued retry reaches
     * updateUIAds afterwards.
     */
    public void destroyAds() {
        Log.e("Ads", "Destroy");
        adview.destroy();
        adview = null;
    }
    /**
     * Logs banner events; both a finished load and a failed load leave the banner visible.
     */
    private void setAdsListener() {
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d(LOG_TAG, "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(LOG_TAG, "onAdFailedToLoad: " + getErrorReason(errorCode));
                adview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(LOG_TAG, "onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                Log.d(LOG_TAG, "onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
                adview.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Maps the four AdRequest error codes to text; any other code gives an empty string.
     */
    private String getErrorReason(int errorCode) {
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }

    @Override
    public void onPause() {
        // stop() clears the whole speech queue, so leaving the screen ends both a single line and
        // play-all.
        super.onPause();

        /**
         * Pause Tts
         */
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        inActivityProcess = false;
    }
    /**
     * Queues one utterance per row from counter to the end and returns at once; the engine speaks
     * them in order, and the progress listener does the highlighting. With counter 3 and 5 rows,
     * rows 3 and 4 are queued; when counter is at or past the size, nothing is queued.
     */
    public void playallaudios() {

        for (currentIndex = counter; currentIndex < subcategoriesListData.size(); currentIndex++) {

            toSpeak = subcategoriesListData.get(currentIndex).getChineseWord();
            HashMap<String, String> myHashAlarm = new HashMap();
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,""+currentIndex);
            textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_ADD, myHashAlarm);

        }
    }
    /**
     * Speaks text alone through the HashMap form of speak, flushing anything already queued.
     */
    private void ttsUnder20(String text) {
        HashMap<String, String> map = new HashMap<>();
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, map);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void ttsGreater21(String text) {
        String utteranceId = this.hashCode() + "";
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    @Override
    public void onDestroy() {
        // stop() then shutdown() releases the engine; unregistering the phone listener keeps call
        // events from reaching a destroyed activity.
        super.onDestroy();
        if(textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if (telephonyManeger != null) {
            telephonyManeger.listen(phoneStateListener,
                    PhoneStateListener.LISTEN_NONE);
        }

    }
    /**
     * Maps each cursor row's Chinese, English and Pinyin_Transliteration_ columns into a
     * MainModel; a cursor of 6 rows yields 5 list items. The list is cleared first, so calling
     * this again does not duplicate rows, and an empty cursor leaves it empty.
     */
    void getsubcategorydata(String housekeeping)
    {
        MainModel model;
        subcategoriesListData.clear();

        // Opens a fresh DBManager, replacing the one made in onCreate; it is closed once the
        // cursor is read.
        db = new DBManager(context);
        db.open();

        Cursor cursor = db.getDataSubCategory(housekeeping);


        if (cursor!=null&&cursor.moveToFirst()) {
            boolean firstRaw = false;

            do {
                model = new MainModel();
                model.setChineseWord(cursor.getString(cursor.getColumnIndex("Chinese")));
                model.setEnglishWord(cursor.getString(cursor.getColumnIndex("English")));
                model.setexamplepronounciation(cursor.getString(cursor.getColumnIndex("Pinyin_Transliteration_")));


                // the first row is skipped
                if (firstRaw==false) {
                    firstRaw=true;
                    continue;
                }

                subcategoriesListData.add(model);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();


    }

    /**
     * Exit
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    public void initiateTTS() {
        // onInit runs later, after the engine binds; only then is the Chinese language tried and
        // the progress listener attached.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                int result = 0;

                result = textToSpeech.setLanguage(Locale.CHINESE);



                // The listener is attached before the language result is checked, so it is set
                // even when Chinese is unsupported.
                setTtsListener(textToSpeech);

                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                    AudioSupportedOrNOt = 100;
                } else {
                    Log.e("TTS", " supported");
                    AudioSupportedOrNOt = 0;
                }
            }
        });

    }
    //this is to add listener to tts
    public void setTtsListener(TextToSpeech tts) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            int listenerResult = tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onDone(String utteranceId) {

                    // The first onDone after a tap clears the highlight and restores the play
                    // icon.
                    if(isSingleTap){
                        listview.post(new Runnable() {
                            @Override
                            public void run() {
                                highlightedpos =-1;
                                subcategorylistAdapter.notifyDataSetChanged();
                                ivplay.setImageResource(R.drawable.play);
                            }
                        });
                        isSingleTap = false;
                    }


                    // Compares against the row most recently highlighted by onStart. With 5 rows,
                    // the end of row 4 clears the highlight, scrolls to the top, resets counter to
                    // 0 and ends play-all.
                    if(highlightedpos==subcategoriesListData.size()-1 )
                    {
                        listview.post(new Runnable() {
                            @Override
                            public void run() {
                                highlightedpos =-1;
                                subcategorylistAdapter.notifyDataSetChanged();
                                listview.setSelection(0);
                                counter = 0;
                                playall = false;
                                ivplay.setImageResource(R.drawable.play);
                            }
                        });
                    }

                }

                @Override
                public void onError(String utteranceId) {
                }

                @Override
                public void onStart(String utteranceId) {

                    Log.e("French", "15-->" +utteranceId );

                    // Every ID this screen queues from a tap or play-all is a row index, so it
                    // parses as an int.
                    final int rowPosition = Integer.parseInt(utteranceId);
                    // Moves the resume point to the row after the utterance that starts. A play-all
                    // from counter 0 over 5 rows leaves counter at 5.
                    counter = rowPosition+1;
                    listview.post(new Runnable() {
                        @Override
                        public void run() {
                            highlightedpos = rowPosition;
                            subcategorylistAdapter.notifyDataSetChanged();
                            listview.setSelection(highlightedpos);
                        }
                    });


                }
            });


            // Only logged; without the listener, rows are still spoken but not highlighted.
            if (listenerResult != TextToSpeech.SUCCESS) {

                Log.e("FRENCH", "failed to add utterance progress listener");
            }
        } else {
            /** this is deprecated in api lvl 15 */
            int listenerResult = tts.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {
                /** onUtteranceCompleted() method is called for every TTS object call
                 * by TTS engine, at the end of TTS object processing */

                @Override
                public void onUtteranceCompleted(String utteranceId) {

                    Log.e("French", "-->" +utteranceId );
                }
            });

            if (listenerResult != TextToSpeech.SUCCESS) {

                Log.e("FRENCH", "failed to add utterance completed listener");
            }
        }

    }


    public void onClickAdImage(View v) {
    }

    public void firebaseanalytics(String Category,String Action)
    {
    }

    /**
     * Binds rows straight from the activity's subcategoriesListData and reads highlightedpos to
     * pick each row's background.
     */
    public class SubCategoryListAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater = null;
        String examplepronounciation;
        int convoindex;String frenchalphabet,urdualphabets,frenchalphabetseven,urdualphabetseven;

        public SubCategoryListAdapter(Context context) {
            this.context = context;
            inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return subcategoriesListData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        // Two row types, so a recycled row keeps the bubble side of its position's parity.
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position % 2;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reassigned on every getView call, so it only refers to the row currently being bound.
         */
        Holder holder;
        @Override
        public View getView(final int pos, View vi, ViewGroup parent) {

            // A new row is inflated only when no recycled view is passed. Even rows (0, 2, ...)
            // use the right layout and odd rows the left one, and getItemViewType keeps recycled
            // views within the same parity.
            if (vi == null) {
                holder = new Holder();

                if(pos % 2 == 0){
                    vi = LayoutInflater.from(context).inflate(R.layout.conversationadapterright, parent, false);
                }else{
                    vi = LayoutInflater.from(context).inflate(R.layout.conversationadapterleft, parent, false);
                }

                holder.frenchdilog = (TextView) vi.findViewById(R.id.frenchdilog);
                holder.urdudilog = (TextView) vi.findViewById(R.id.urdudilog);
                holder.bubblelayout = (RelativeLayout) vi.findViewById(R.id.bubblelayout);
                holder.innerlayout = (RelativeLayout) vi.findViewById(R.id.innerlayout);



                vi.setTag(holder);
            } else {
                holder = (Holder) vi.getTag();
            }

            holder.frenchdilog.setText(subcategoriesListData.get(pos).getChineseWord());
            holder.urdudilog.setText(subcategoriesListData.get(pos).getEnglishWord());

            // The bubble drawable is set back on rows that are not highlighted, because a recycled
            // row may still carry the highlight color.
            if(highlightedpos==pos) {
                holder.innerlayout.setBackgroundColor(vi.getResources().getColor(R.color.highlightercolor));

            }else {
                holder.innerlayout.setBackground(vi.getResources().getDrawable(R.drawable.message_bubble_selector));
            }

            return vi;
        }

        public class Holder
        {
            TextView frenchdilog,urdudilog;
            RelativeLayout bubblelayout,innerlayout;

        }
    }
}
