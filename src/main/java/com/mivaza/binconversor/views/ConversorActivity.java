/*
 * Runs a number-conversion screen: the user types a number, picks origin and destination entries
 * in two spinners, may fill optional extra fields, and calcular passes all of it to
 * NumberConverter and shows summaries of the input and the result. Typing updates a
 * decimal-separator flag through afterTextChanged. Each spinner selection posts a
 * SpinnerSelectionTask, which calls updateExtraVisibility to show or hide that spinner's extra
 * field and set its enabled flag, which calcular later reads. onSaveInstanceState writes the
 * views' contents under fixed keys, and onCreate reads them back when the screen is recreated.
 */
package com.mivaza.binconversor.views;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.mivaza.binconversor.R;
import com.mivaza.binconversor.conversion.NumberConverter;

import org.holoeverywhere.app.Activity;
import org.holoeverywhere.widget.AdapterView;
import org.holoeverywhere.widget.EditText;
import org.holoeverywhere.widget.Spinner;
import org.holoeverywhere.widget.TextView;
import org.holoeverywhere.widget.Toast;

public final class ConversorActivity extends Activity implements TextWatcher, AdapterView.OnItemSelectedListener {
    private EditText      numberInput;
    private Spinner       originSpinner;
    private Spinner       destinationSpinner;
    private EditText    originExtraInput;
    private EditText    destinationExtraInput;
    private TextView    originResult;
    private TextView    destinationResult;
    private boolean     originExtraEnabled;
    private boolean     destinationExtraEnabled;
    private boolean     hasDecimalSeparator;
    private NumberConverter converter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversor);

        this.originExtraEnabled = false;
        this.destinationExtraEnabled = false;
        this.hasDecimalSeparator = false;
        this.numberInput = (EditText) findViewById(R.id.et_numero);
        this.originSpinner = (Spinner) findViewById(R.id.sp_origen);
        this.destinationSpinner = (Spinner) findViewById(R.id.sp_destino);
        this.originExtraInput = (EditText) findViewById(R.id.et_extra_origen);
        this.destinationExtraInput = (EditText) findViewById(R.id.et_extra_destino);
        this.originResult = (TextView) findViewById(R.id.tv_resultado_org);
        this.destinationResult = (TextView) findViewById(R.id.tv_resultado_dest);
        // Position 2 is only the default for a fresh screen; a restored selection below replaces
        // it.
        this.destinationSpinner.setSelection(2);
        this.numberInput.addTextChangedListener(this);
        this.originSpinner.setOnItemSelectedListener(this);
        this.destinationSpinner.setOnItemSelectedListener(this);
        this.converter = new NumberConverter(this);

        // The listeners are attached before this restore, so restoring the number text recomputes
        // hasDecimalSeparator, and restoring the spinner selections posts new tasks that rebuild
        // the extra flags, which are not saved themselves.
        if (savedInstanceState != null) {
            this.numberInput.setText(savedInstanceState.getString("numero"));
            this.originSpinner.setSelection(savedInstanceState.getInt("origen"));
            this.destinationSpinner.setSelection(savedInstanceState.getInt("destino"));
            this.originExtraInput.setText(savedInstanceState.getString("extra_origen"));
            this.destinationExtraInput.setText(savedInstanceState.getString("extra_destino"));
            this.originResult.setText(savedInstanceState.getString("resultadoOrg"));
            this.destinationResult.setText(savedInstanceState.getString("resultadoDes"));
            // The stored int is a View visibility constant written by onSaveInstanceState, so it
            // can be applied directly.
            this.findViewById(R.id.im_flecha).setVisibility(savedInstanceState.getInt("flecha"));
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Updates the extra input field for the spinner once the selection has been applied
        new Handler().postDelayed(new SpinnerSelectionTask(this, parent), 10);
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putString("numero", this.numberInput.getText().toString());
        savedInstanceState.putInt("origen", this.originSpinner.getSelectedItemPosition());
        savedInstanceState.putInt("destino", this.destinationSpinner.getSelectedItemPosition());
        savedInstanceState.putString("extra_origen", this.originExtraInput.getText().toString());
        savedInstanceState.putString("extra_destino", this.destinationExtraInput.getText().toString());
        savedInstanceState.putString("resultadoOrg", this.originResult.getText().toString());
        savedInstanceState.putString("resultadoDes", this.destinationResult.getText().toString());
        savedInstanceState.putInt("flecha", this.findViewById(R.id.im_flecha).getVisibility());
    }

    public void showMessage(int stringId) {
        Toast.makeText(this, getString(stringId), Toast.LENGTH_SHORT).show();
    }

    /**
     * A stringId of -1 means the selected entry takes no extra value. The field is then hidden,
     * its text is cleared and its flag turns false, so calcular skips it. Any other id is used as
     * the field's hint and the field is shown. For example, (R.id.sp_origen, -1) hides and empties
     * the origin extra field.
     */
    void updateExtraVisibility(int spinnerId, int stringId) {
        int viewState = stringId != -1 ? View.VISIBLE : View.GONE;
        switch (spinnerId) {
            case R.id.sp_origen:
                if (viewState == View.GONE)
                    this.originExtraInput.setText(null);
                else
                    this.originExtraInput.setHint(stringId);
                this.originExtraInput.setVisibility(viewState);
                this.originExtraEnabled = viewState == View.VISIBLE;
                break;
            case R.id.sp_destino:
                if (viewState == View.GONE)
                    this.destinationExtraInput.setText(null);
                else
                    this.destinationExtraInput.setHint(stringId);
                this.destinationExtraInput.setVisibility(viewState);
                this.destinationExtraEnabled = viewState == View.VISIBLE;
                break;
        }
    }

    /**
     * Copies the origin index and extra text first, because the origin values are overwritten
     * before the destination side is set. The new selections post visibility tasks, and those keep
     * the swapped extra text unless the field ends up hidden.
     */
    public void intercambiar(View view) {
        int indiceOrg = this.originSpinner.getSelectedItemPosition();
        String extraOrg = this.originExtraInput.getText().toString();

        this.originSpinner.setSelection(this.destinationSpinner.getSelectedItemPosition());
        this.originExtraInput.setText(this.destinationExtraInput.getText().toString());
        this.destinationSpinner.setSelection(indiceOrg);
        this.destinationExtraInput.setText(extraOrg);
    }

    public void calcular(View view) {
        try {
            this.converter.setNumber(this.numberInput.getText().toString());
            this.converter.setDecimal(this.hasDecimalSeparator);
            // A disabled extra is sent as 0. An enabled one must parse as a long: empty or
            // non-numeric text throws NumberFormatException, which goes to the catch below.
            long extraOrg = 0;
            long extraDest = 0;

            if (this.originExtraEnabled)
                extraOrg = Long.parseLong(this.originExtraInput.getText().toString());

            if (this.destinationExtraEnabled)
                extraDest = Long.parseLong(this.destinationExtraInput.getText().toString());

            String result = this.converter.convert(this.originSpinner.getSelectedItemPosition(), this.destinationSpinner.getSelectedItemPosition(), extraOrg, extraDest);

            // When convert returns null, the earlier summaries and arrow stay as they were.
            if (result != null) {
                this.originResult.setText(buildInputText(this.numberInput, this.originSpinner, this.originExtraInput));
                this.destinationResult.setText(buildResultText(result, this.destinationSpinner, this.destinationExtraInput));
                findViewById(R.id.im_flecha).setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            // Any NumberFormatException raised in the try block shows the same error_extra message
            // and leaves the display unchanged.
            this.showMessage(R.string.error_extra);
        }
    }

    private String buildInputText(EditText numberInput, Spinner spinner, EditText originExtra) {
        // Builds the summary as number, the localized "en" word, then the base name. A visible
        // extra value is appended in parentheses, for example "12 en Posicional (base N) (5)" when
        // the extra field holds 5.
        String resultadoOrg = numberInput.getText().toString() + " " + getString(R.string.en) + " " + spinner.getSelectedItem().toString();

        if (originExtra.getVisibility() == View.VISIBLE)
            resultadoOrg += " (" + originExtra.getText().toString() + ")";

        return resultadoOrg;
    }

    /**
     * Builds the destination summary the same way buildInputText builds the origin one, but it
     * starts from the converted string rather than from the typed number.
     */
    private String buildResultText(String result, Spinner spinner, EditText destinationExtra) {
        result = result + " " + getString(R.string.en) + " " + spinner.getSelectedItem().toString();

        if (destinationExtra.getVisibility() == View.VISIBLE)
            result += " (" + destinationExtra.getText().toString() + ")";
        return result;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Either separator counts, so "3,5" and "3.5" both set the flag to true, while "35" sets
        // it to false.
        if (!editable.toString().contains(".") && !editable.toString().contains(","))
            hasDecimalSeparator = false;
        else
            hasDecimalSeparator = true;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }
}
