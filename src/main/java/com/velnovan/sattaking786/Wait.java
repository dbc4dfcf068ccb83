/*
 * Shows a screen whose back button starts MainActivity; WebSite opens it when the mylink node has
 * no value.
 */
package com.velnovan.sattaking786;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Wait extends AppCompatActivity {

    Button back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait);

        back = findViewById(R.id.back_button);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so MainActivity is stacked on top of it and back
                // from there returns here.
                Intent intent = new Intent(Wait.this, MainActivity.class);
                startActivity(intent);
            }
        });

    }
}
