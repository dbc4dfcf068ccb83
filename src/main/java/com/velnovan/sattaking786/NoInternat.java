/*
 * Shows a screen with a single image; tapping it starts MainActivity and finishes this screen so
 * it does not remain on the back stack.
 */
package com.velnovan.sattaking786;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class NoInternat extends AppCompatActivity {

    ImageView no_int;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internat);

       no_int =  findViewById(R.id.no_int);
       no_int.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent(NoInternat.this, MainActivity.class);
               startActivity(intent);
               finish();
           }
       });
    }
}
