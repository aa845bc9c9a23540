package com.mivaza.binconversor.radix;

import com.mivaza.binconversor.conversion.BaseSystem;

import java.math.BigDecimal;

final class DecimalFractionConverter extends RadixConverter
{
	/**
	 * Matches a whole product of one digit followed by ".0", which marks the point where the
	 * fraction is used up.
	 */
	private static final String zeroFractionPattern = "\\d\\.0";
	
	DecimalFractionConverter()
	{
		super(2, 10, 0);
	}

	@Override
	protected String convertFraction(final int convertTo)
	{
		String[] parts = input.split("\\.");
		char separator = '.';
		if(parts.length != 2)
		{
			parts = input.split(",");
			separator = ',';
		}
		
		fractional = false;
		grouped = false;
		
		setInput(parts[0]);
		// The integer part is converted first, with the flags cleared so convert takes the integer
		// path.
		parts[0] = convert(convertTo);
		
		parts[1] = "0." + parts[1];
		// The target converter must be a RadixConverter. A text target (code 4) causes a
		// ClassCastException.
		final int radix = ((RadixConverter) BaseSystem.forCode(convertTo).converter()).radix;
		final StringBuilder fractionDigits = new StringBuilder();
		int iterations = 0;
		String product = "-1";
		// Multiply the fraction by the target radix, one digit per step, up to 50 digits
		while(!product.matches(zeroFractionPattern) && iterations < 50)
		{
			// Doubles are inexact, so non-terminating fractions stop at 50 digits. For example,
			// 0.625 * 2 gives 1.25, then 0.5, then 1.0. The product is written in plain notation,
			// so a small one such as 0.0002 keeps its leading 0 digit.
			product = BigDecimal.valueOf(Double.parseDouble(parts[1]) * radix).toPlainString();
			setInput(product.substring(0, product.indexOf(".")));
			fractionDigits.append(convert(convertTo));
			parts[1] = "0." + product.substring(product.indexOf(".") + 1, product.length());
			iterations++;
		}
		
		return parts[0] + separator + fractionDigits.toString();
	}
}
