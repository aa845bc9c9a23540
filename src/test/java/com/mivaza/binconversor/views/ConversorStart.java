package com.mivaza.binconversor.views;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.mivaza.binconversor.R;

import org.holoeverywhere.widget.EditText;
import org.holoeverywhere.widget.Spinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app under Robolectric, its host, and converts one number as a user would:
 * mvn -q test -Dtest=ConversorStart -Dnumero=1010 -Dorigen=0 -Ddestino=2
 * (optional -Dextra_origen= and -Dextra_destino=). The tests share its steps.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversorStart {

    /**
     * Settling before returning lets the extra field's update run before anything is typed into
     * it.
     */
    static void select(ConversorActivity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        settle();
    }

    // The extra field follows a spinner's selection 10 ms later
    static void settle() {
        // Advances the main looper's clock and runs whatever was posted for that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /**
     * A null text leaves the field as it is, so an earlier extra stays unless selecting a base
     * cleared it.
     */
    static void type(ConversorActivity activity, int editTextId, String text) {
        if (text != null)
            ((EditText) activity.findViewById(editTextId)).setText(text);
    }

    static String text(ConversorActivity activity, int textViewId) {
        return ((TextView) activity.findViewById(textViewId)).getText().toString();
    }

    // HoloEverywhere's Toast carries its own TextView, so ShadowToast has no text of its own
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    static void convert(ConversorActivity activity, String numero, int origen, int destino, String extraOrigen, String extraDestino) {
        type(activity, R.id.et_numero, numero);
        select(activity, R.id.sp_origen, origen);
        // The spinners are set before the extras because changing a base can hide and empty its
        // extra field.
        select(activity, R.id.sp_destino, destino);
        type(activity, R.id.et_extra_origen, extraOrigen);
        type(activity, R.id.et_extra_destino, extraDestino);
        activity.findViewById(R.id.bt_calcular).performClick();
    }

    @Test
    public void start() {
        ConversorActivity activity = Robolectric.buildActivity(ConversorActivity.class).setup().get();
        // With no properties given, an empty number goes from base 0 to base 2.
        convert(activity, System.getProperty("numero", ""), Integer.getInteger("origen", 0), Integer.getInteger("destino", 2),
                System.getProperty("extra_origen"), System.getProperty("extra_destino"));
        System.out.println(text(activity, R.id.tv_resultado_org));
        System.out.println(text(activity, R.id.tv_resultado_dest));
        String message = toast();
        if (message != null)
            System.out.println(message);
    }
}
