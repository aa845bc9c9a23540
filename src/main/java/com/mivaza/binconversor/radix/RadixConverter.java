package com.mivaza.binconversor.radix;

import com.mivaza.binconversor.conversion.BaseConverter;
import com.mivaza.binconversor.conversion.BaseSystem;

import java.math.BigDecimal;

abstract class RadixConverter extends BaseConverter
{
	final int radix;
	private final int groupSize;
	
	protected RadixConverter(final int code, final int radix, final int groupSize)
	{
		super(code);
		this.radix = radix;
		this.groupSize = groupSize;
	}
	
	@Override
	public void setInput(final String input)
	{
		// Integer input is stripped and padded to whole groups of groupSize. Fractional input is
		// only stripped, so the separator stays intact.
		if(!fractional)
		{
			this.input = input.replaceAll("\\s", "");
			this.input = BaseConverter.group(this.input, groupSize, grouped);
		}
		else
		{
			this.input = input.replaceAll("\\s", "");
		}
	}
	
	@Override
	protected String toBinary()
	{
		// Long.parseLong limits integer input to the range of a signed long. Anything larger
		// throws NumberFormatException.
		return !fractional ? BaseConverter.group(Long.toBinaryString(Long.parseLong(input, radix)), 4, grouped) : convertFraction(0);
	}
	
	// Builds the decimal form of the number and hands it to the decimal converter
	protected String convertFraction(final int convertTo)
	{
		String[] parts = input.split("\\.");
		char separator = '.';
		// If splitting on '.' does not give exactly two parts, it falls back to ','. If neither
		// gives two parts, parts[1] throws.
		if(parts.length != 2)
		{
			parts = input.split(",");
			separator = ',';
		}
		
		final String integral = parts[0];
		final String fraction = parts[1];
		
		// The flags are cleared so that the recursive convert and setInput calls take the integer
		// path. They are not restored afterwards.
		fractional = false;
		grouped = false;
		
		setInput(integral);
		parts[0] = convert(2);
		
		double decimalFraction = 0;
		for(int i = 0; i < fraction.length(); i++)
		{
			setInput(String.valueOf(fraction.charAt(i)));
			// Each digit d at position i adds d * radix^-(i+1). For example, octal ".4" gives 4/8
			// = 0.5.
			decimalFraction += Double.parseDouble(toDecimal()) * Math.pow(radix, (i + 1) * -1);
		}
		
		// The double is written out in plain notation, so a small value keeps all its digits
		// after the point instead of an exponent.
		final String plainDecimalFraction = BigDecimal.valueOf(decimalFraction).toPlainString();
		final String decimalWithFraction = parts[0] + separator + plainDecimalFraction.substring(plainDecimalFraction.indexOf(".") + 1, plainDecimalFraction.length());
		
		final BaseConverter baseConverter = BaseSystem.forCode(2).converter();
		baseConverter.setFractional(true);
		baseConverter.setGrouped(false);
		baseConverter.setInput(decimalWithFraction);
		return baseConverter.convert(convertTo);
	}
	
	@Override
	protected String toOctal()
	{
		return !fractional ? BaseConverter.group(Long.toOctalString(Long.parseLong(input, radix)), 3, grouped) : convertFraction(1);
	}

	@Override
	protected String toDecimal()
	{
		return !fractional ? Long.toString(Long.parseLong(input, radix)) : convertFraction(2);
	}

	@Override
	protected String toHex()
	{
		return !fractional ? Long.toHexString(Long.parseLong(input, radix)) : convertFraction(3);
	}

	@Override
	protected String toText()
	{
		// Text always goes through binary. Code 0 does the 8-bit decoding.
		final BaseConverter baseConverter = BaseSystem.forCode(0).converter();
		baseConverter.setInput(toBinary());
		return baseConverter.convert(4);
	}
}
