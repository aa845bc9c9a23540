package com.mivaza.binconversor.conversion;

import com.mivaza.binconversor.R;
import com.mivaza.binconversor.views.ConversorActivity;

/**
 * Joins the screen to the converters: it hands the typed number to the origin's converter and
 * reports a number that cannot be converted.
 */
public final class NumberConverter
{
	private final ConversorActivity activity;
	private String number;
	private boolean decimal;
	
	public NumberConverter(final ConversorActivity activity)
	{
		this.activity = activity;
	}
	
	public void setNumber(final String number)
	{
		this.number = number;
	}
	
	public void setDecimal(final boolean decimal)
	{
		this.decimal = decimal;
	}
	
	/**
	 * Returns null, after showing the number error, when the conversion cannot be made.
	 */
	public String convert(final int from, final int to, final long extraOrg, final long extraDest)
	{
		try
		{
			final BaseConverter converter = BaseSystem.forCode(from).converter();
			converter.setFractional(decimal);
			// Whole numbers are padded to full groups and fractions are left as typed.
			converter.setGrouped(!decimal);
			converter.setInput(number);
			// convert reads only the last value, so the destination's extra must come after the
			// origin's.
			return converter.convert(to, extraOrg, extraDest);
		}
		catch(final RuntimeException e)
		{
			activity.showMessage(R.string.error_numero);
			return null;
		}
	}
	
	/**
	 * The hint of the extra value that the base at this position needs, or -1 when it needs none.
	 */
	public static int getExtraHint(final int position)
	{
		switch(position)
		{
			case 5:
				return R.string.hint_desplazamiento;
			case 7:
				return R.string.hint_base;
			default:
				return -1;
		}
	}
}
