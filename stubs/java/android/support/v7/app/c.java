// Stands for android.support.v7.app.AppCompatActivity (appcompat-v7 28.0.0), which it extends;
// c() is getSupportFragmentManager.
package android.support.v7.app;

import android.support.v4.a.m;

public class c extends AppCompatActivity {

    public m c() {
        return new m(getSupportFragmentManager());
    }
}
