/*
 * Shows the about screen and handles two buttons: one opens the privacy policy page through
 * whatever app handles web links, the other shares a plain-text message through the system
 * chooser.
 */
package com.melrerex.primenumbersapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityAbout extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

    }
    public void privacyPolicyClicked(View v){
        Toast.makeText(this, "Hi there", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://primenumbers.example/privacy-policy.html"));
        startActivity(intent);
    }
    public void shareWithFriends(View v){
        // The store link is built from the running package name, so it always matches the
        // installed app's id.
        String shareBody = "I am using this app. It checks prime numbers, list prime numbers, prime factorization etc.\n\nDownload : https://play.google.com/store/apps/details?id="+getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // The chooser only opens when at least one installed app accepts a text/plain send;
        // otherwise the click does nothing.
        if(intent.resolveActivity(getPackageManager()) != null){
            startActivity(Intent.createChooser(intent, "Share with your friends"));
        }
    }
}
