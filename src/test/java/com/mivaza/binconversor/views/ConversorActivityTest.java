/*
 * Drives ConversorActivity under Robolectric the way a user would, through the ConversorStart
 * helpers, and checks the texts, spinner positions, visibilities and toasts it leaves. Each
 * conversion types the number, picks origin and destination by spinner position, fills the extra
 * fields and clicks the calculate button. Results are read back from the result TextViews, whose
 * text ends in an " en " summary naming the base. Positions follow the BaseSystem codes: 0 to 4
 * are radix bases and 5 to 10 the BCD and other binary codes, with 5 and 7 taking an extra value.
 */
package com.mivaza.binconversor.views;

import static com.mivaza.binconversor.views.ConversorStart.convert;
import static com.mivaza.binconversor.views.ConversorStart.select;
import static com.mivaza.binconversor.views.ConversorStart.settle;
import static com.mivaza.binconversor.views.ConversorStart.text;
import static com.mivaza.binconversor.views.ConversorStart.toast;
import static com.mivaza.binconversor.views.ConversorStart.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.mivaza.binconversor.R;

import org.holoeverywhere.widget.EditText;
import org.holoeverywhere.widget.Spinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConversorActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own activity already taken
     * through setup; the controller is kept so rotationRestoresTheScreen can recreate it.
     */
    private final ActivityController<ConversorActivity> controller = Robolectric.buildActivity(ConversorActivity.class).setup();
    private final ConversorActivity activity = controller.get();

    // The destination result without its " en base" summary
    private String result(String numero, int origen, int destino, String extraOrigen, String extraDestino) {
        convert(activity, numero, origen, destino, extraOrigen, extraDestino);
        String result = text(activity, R.id.tv_resultado_dest);
        // Cuts at the first " en ", so "10 en Decimal" gives "10"; a summary without it makes
        // substring throw.
        return result.substring(0, result.indexOf(" en "));
    }

    private String result(String numero, int origen, int destino) {
        return result(numero, origen, destino, null, null);
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    @Test
    public void startsWithDecimalDestinationAndHiddenExtras() {
        assertEquals("Decimal", ((Spinner) activity.findViewById(R.id.sp_destino)).getSelectedItem().toString());
        assertEquals(View.GONE, field(R.id.et_extra_origen).getVisibility());
        assertEquals(View.GONE, field(R.id.et_extra_destino).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.im_flecha).getVisibility());
    }

    @Test
    public void convertsWholeNumbersBetweenRadixBases() {
        // 1010 in base 2 is 8+2 = 10; 255 is 15*16+15, written as lower case hex; FF is 3*64+7*8+7
        // = 377 in octal; octal 17 is 15, which is 1111.
        assertEquals("10", result("1010", 0, 2));
        assertEquals("ff", result("255", 2, 3));
        assertEquals("377", result("FF", 3, 1));
        assertEquals("1111", result("17", 1, 0));
    }

    @Test
    public void convertsTextBothWaysWhateverCameBefore() {
        // A fraction leaves the shared decimal converter ungrouped, which must not change text
        result("0.5", 2, 0);
        // H is 0x48 and i is 0x69, eight bits each; read as one number, 0x4869 is 18432+105 =
        // 18537.
        assertEquals("0100100001101001", result("Hi", 4, 0));
        assertEquals("Hi", result("0100100001101001", 0, 4));
        assertEquals("4142", result("AB", 4, 3));
        assertEquals("18537", result("Hi", 4, 2));
    }

    @Test
    public void convertsFractionsWithEitherSeparator() {
        // 0.625 is 1/2+1/8; "2,5" keeps the comma it was typed with; 0.0001220703125 is 2^-13, a 1
        // in the thirteenth place; hex 0.001 is 16^-3 = 1/4096.
        assertEquals("0.101", result("0.625", 2, 0));
        assertEquals("2.5", result("10.1", 0, 2));
        assertEquals("10,1", result("2,5", 2, 0));
        // Fractions small enough for a double's scientific notation
        assertEquals("0.0000000000001", result("0.0001220703125", 2, 0));
        assertEquals("0.000244140625", result("0.001", 3, 2));
    }

    @Test
    public void convertsBcdWithOffset() {
        // Each decimal digit is written in 4 bits with the offset added: 4+3 = 7 gives 0111 and
        // 1+3 = 4 gives 0100.
        assertEquals("41", result("0111 0100", 5, 2, "3", null));
        assertEquals("01110100", result("41", 2, 5, null, "3"));
    }

    @Test
    public void convertsBcdWithNoOffset() {
        assertEquals("41", result("0100 0001", 6, 2));
        assertEquals("01000001", result("41", 2, 6));
    }

    @Test
    public void convertsPositionalBaseN() {
        // 12 in base 5 is 5+2 = 7; 255 in base 16 writes digits from 10 up as upper case letters;
        // 7 in base 3 is 2*3+1 = 21.
        assertEquals("7", result("12", 7, 2, "5", null));
        assertEquals("FF", result("255", 2, 7, null, "16"));
        assertEquals("21", result("12", 7, 7, "5", "3"));
    }

    @Test
    public void convertsGrayCode() {
        // Gray to binary XORs each bit into the next: 0, 1, 1^1 = 0, 0^1 = 1 gives 0101; 5 is 101
        // and 101^010 = 111.
        assertEquals("0101", result("0111", 8, 0));
        assertEquals("111", result("5", 2, 8));
    }

    @Test
    public void convertsAikenAnd5421Tables() {
        // Codes 9 and 10 look each decimal digit up in a table, so 5 and 4 each take one 4-bit
        // entry.
        assertEquals("54", result("1011 0100", 9, 2));
        assertEquals("10110100", result("54", 2, 9));
        assertEquals("54", result("1000 0100", 10, 2));
        assertEquals("10000100", result("54", 2, 10));
    }

    @Test
    public void extraFieldFollowsTheChosenBase() {
        // Position 5 asks for an offset and 7 for a base; moving to a position with no extra hides
        // the field and clears what was typed.
        select(activity, R.id.sp_origen, 5);
        assertEquals(View.VISIBLE, field(R.id.et_extra_origen).getVisibility());
        assertEquals(activity.getString(R.string.hint_desplazamiento), field(R.id.et_extra_origen).getHint().toString());
        select(activity, R.id.sp_destino, 7);
        assertEquals(activity.getString(R.string.hint_base), field(R.id.et_extra_destino).getHint().toString());

        type(activity, R.id.et_extra_origen, "3");
        select(activity, R.id.sp_origen, 6);
        assertEquals(View.GONE, field(R.id.et_extra_origen).getVisibility());
        assertEquals("", field(R.id.et_extra_origen).getText().toString());
    }

    @Test
    public void swapExchangesBasesAndExtras() {
        select(activity, R.id.sp_origen, 5);
        select(activity, R.id.sp_destino, 7);
        type(activity, R.id.et_extra_origen, "3");
        type(activity, R.id.et_extra_destino, "16");
        // settle lets the delayed updates of the extra fields run after the swapped selections.
        activity.findViewById(R.id.bt_intercambiar).performClick();
        settle();

        assertEquals(7, ((Spinner) activity.findViewById(R.id.sp_origen)).getSelectedItemPosition());
        assertEquals(5, ((Spinner) activity.findViewById(R.id.sp_destino)).getSelectedItemPosition());
        assertEquals("16", field(R.id.et_extra_origen).getText().toString());
        assertEquals("3", field(R.id.et_extra_destino).getText().toString());
    }

    @Test
    public void summariesNameBasesAndExtrasAndShowTheArrow() {
        // 12 in base 5 is 7, and 7+3 = 10 is the single BCD digit 1010; each summary puts its
        // extra in brackets after the base name.
        convert(activity, "12", 7, 5, "5", "3");
        assertEquals("12 en Posicional (base N) (5)", text(activity, R.id.tv_resultado_org));
        assertEquals("1010 en BCD con desplazamiento (3)", text(activity, R.id.tv_resultado_dest));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.im_flecha).getVisibility());
    }

    @Test
    public void missingOrNonNumericExtraShowsErrorExtra() {
        // An empty or non-numeric extra is refused with error_extra before any result is written,
        // so the destination stays empty.
        convert(activity, "41", 2, 5, null, "");
        assertEquals(activity.getString(R.string.error_extra), toast());
        convert(activity, "41", 2, 7, null, "x");
        assertEquals(activity.getString(R.string.error_extra), toast());
        assertEquals("", text(activity, R.id.tv_resultado_dest));
    }

    @Test
    public void unreadableNumberShowsErrorAndKeepsResults() {
        convert(activity, "1010", 0, 2, null, null);
        // 2 is no binary digit, so this fails with error_numero while the earlier result of 10
        // stays on screen.
        convert(activity, "102", 0, 2, null, null);
        assertEquals(activity.getString(R.string.error_numero), toast());
        assertEquals("10 en Decimal", text(activity, R.id.tv_resultado_dest));

        // A fraction converted into text also leaves the earlier result as it was.
        convert(activity, "2.5", 2, 4, null, null);
        assertEquals("10 en Decimal", text(activity, R.id.tv_resultado_dest));
    }

    @Test
    public void rotationRestoresTheScreen() {
        convert(activity, "41", 2, 5, null, "3");
        // recreate rebuilds the activity as a rotation does; settle lets the delayed extra field
        // update run before it is read.
        ConversorActivity rotated = controller.recreate().get();
        settle();

        assertEquals("41", text(rotated, R.id.et_numero));
        assertEquals(5, ((Spinner) rotated.findViewById(R.id.sp_destino)).getSelectedItemPosition());
        assertEquals(View.VISIBLE, rotated.findViewById(R.id.et_extra_destino).getVisibility());
        assertEquals("3", text(rotated, R.id.et_extra_destino));
        // The destination summary comes back after recreation without a new click on the calculate
        // button.
        assertEquals("01110100 en BCD con desplazamiento (3)", text(rotated, R.id.tv_resultado_dest));
        assertEquals(View.VISIBLE, rotated.findViewById(R.id.im_flecha).getVisibility());
    }
}
