package com.brirario.design.centea.alhafiz_app;

import static com.brirario.design.centea.alhafiz_app.Shop.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app's launcher screen under Robolectric against the shop's stand-in and prints what
 * it shows. Run it with the README's start command (mvn test -Pstart).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity home = home();
        System.out.println("== " + home.getTitle());
        print(home, home.getWindow().getDecorView(), "");
    }

    static void print(MainActivity home, View view, String indent) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MainActivity.Hl_adaptor) {
            for (String name : MainActivityTest.names(home, view.getId())) {
                System.out.println(indent + "  [" + name + "]");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(home, ((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
