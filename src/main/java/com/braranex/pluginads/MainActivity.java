/*
 * Shows a screen with two buttons and passes all ad work to an AdsController. onCreate wires the
 * buttons, creates the controller once, gives it this activity and the id strings, then starts
 * each ad network, and each button click asks the controller to show one kind of ad.
 */
package com.braranex.pluginads;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.braranex.pluginads.controller.AdsController;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ADSDEMO-MainActivity";
    private Button btnInter;
    private Button btnVideo;
    public AdsController adsController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnInter = findViewById(R.id.btn_inter);
        btnVideo = findViewById(R.id.btn_video);

        btnVideo.setOnClickListener(this);
        btnInter.setOnClickListener(this);

        // Keeps a controller already put in the public field and creates one only if none is set.
        if (adsController == null){
            adsController = new AdsController();
        }

        // initAds comes first, before the per-network init calls that follow it.
        adsController.initAds(this,"YOUR_PLACEMENT_ID","YOUR_PLACEMENT_ID","YOUR_GAME_ID","id_inter","rewarded-video");
        adsController.initInterFAN();
        adsController.initVideoFAN();
        adsController.initUnityAds();
        adsController.initInterAdmob();
        adsController.initVideoAdmob();
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by view id, and clicks from any other view do nothing.
        switch (view.getId()){
            case R.id.btn_inter:
                adsController.callShowInter();
                break;
            case R.id.btn_video:
                adsController.callShowVideo();
                break;
            default:
                break;
        }
    }
}
