/*
 * Screen for one conversation: on creation it runs the AdIntegration setup and then shows the
 * activity_conversation_detail layout, nothing more.
 */
package com.example.chineseguidetutor.Activities;

import android.os.Bundle;

import com.example.chineseguidetutor.Ads.AdIntegration;
import com.example.chineseguidetutor.R;

public class ConversationDetailActivity extends AdIntegration {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_detail);
    }
}
