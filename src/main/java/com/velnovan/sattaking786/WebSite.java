/*
 * Loads into a WebView the address stored as a string at the database node mylink, and adds a
 * banner ad whose unit id is read once from Adunit/banner2. The mylink listener is attached in
 * onStart and removed in onStop, so the page reloads whenever the value changes while the screen
 * is visible, and each return to the foreground loads it again. If mylink holds no value, the
 * screen hands over to Wait and finishes. A WebViewClient drives the progress bar and the activity
 * title, and back steps through the WebView's history before closing the screen.
 */
package com.velnovan.sattaking786;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class WebSite extends AppCompatActivity {

    /**
     * These fields are set when the activity object is constructed, before onCreate; link is the
     * reference that the onStart listener reads and onStop detaches.
     */
    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private DatabaseReference reference = firebaseDatabase.getReference();
    private DatabaseReference link = reference.child("mylink");
    /**
     * Keeps the listener returned by addValueEventListener so onStop removes that same instance;
     * each onStart stores a new one.
     */
    private ValueEventListener linkListener;

    private WebView webView;
    private ProgressBar progressBar;

    DatabaseReference mDatabase;

    // Firebase Authentications
    FirebaseAuth mAuth;

    // String Admob unit id
    private AdView mAdView;
    String Adunit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_site);

           webView = findViewById(R.id.WebView);
           progressBar = findViewById(R.id.progress);

           BannerAd();
           mAuth = FirebaseAuth.getInstance();
           mDatabase = FirebaseDatabase.getInstance().getReference();

           // Enables JavaScript in the WebView.
           webView.getSettings().setJavaScriptEnabled(true);

           // Sets the WebViewClient that will receive various notifications and requests.
           // This will replace the current handler.
           webView.setWebViewClient(new WebViewClient() {

               // This method is called when a page starts to load
               public void onPageStarted(WebView view, String url, Bitmap favicon) {
                   super.onPageStarted(view, url, favicon);
                   progressBar.setVisibility(View.VISIBLE); // shows the progress bar
                   // The title reads Loading... until onPageFinished replaces it with the page's
                   // own title.
                   WebSite.this.setTitle("Loading...");
               }

               // This method is called when a page stop loading
               public void onPageFinished(WebView view, String url) {
                   super.onPageFinished(view, url);
                   progressBar.setVisibility(View.GONE); // hides the progress bar
                   WebSite.this.setTitle(view.getTitle());
                   // Runs after every finished load, including pages reached through links or back
                   // navigation, so the toast repeats.
                   Toast.makeText(WebSite.this, "Ready.", Toast.LENGTH_SHORT).show();
               }

           });
       }

       @Override
       public void onBackPressed() {
           // Back first walks the WebView's own history; only when no earlier page is left does
           // the activity close.
           if (webView.canGoBack()) {
               webView.goBack(); // goes back one page
           } else {
               super.onBackPressed(); // closes the activity
           }
       }


    @Override
    protected void onStart() {
        super.onStart();

        // addValueEventListener fires once with the current value and again on each change, and
        // every call reloads the page, so any browsing inside the WebView is dropped when mylink
        // changes.
        linkListener = link.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String url = dataSnapshot.getValue(String.class);
                // A missing node, or one deleted while the screen is open, reads as null and sends
                // the user to Wait instead of loading a page.
                if(url!=null)
                {
                    webView.loadUrl(url);
                }else {
                    Intent intent = new Intent(getApplicationContext(), Wait.class);
                    startActivity(intent);
                    // Finishing here stops the activity, so onStop then removes this listener.
                    finish();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onStart, so a stopped screen neither reloads the page nor jumps to Wait.
        link.removeEventListener(linkListener);
    }

    public void BannerAd() {

        // Reads the same banner2 id as Leck_jodi_Result; the listener fires once, and on
        // cancellation no banner is added.
        FirebaseDatabase.getInstance().getReference().child("Adunit").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                //Getting banner ad unit id from firebase database Adunit
                Adunit = dataSnapshot.child("banner2").getValue().toString();

                //***AdMob View Banner Add***
                RelativeLayout relativeLayout = findViewById(R.id.server_1_Ads);
                // The ad view is made only once the unit id has arrived, since the id must be set
                // before loadAd is called.
                mAdView = new AdView(WebSite.this);
                mAdView.setAdSize(AdSize.BANNER);
                relativeLayout.addView(mAdView);
                mAdView.setAdUnitId(Adunit);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

    }

}
