package com.mivaza.binconversor.conversion;

import com.mivaza.binconversor.bcd.BcdTables;

/**
 * Converts the number given to setInput from the base of its code to any other base.
 */
public abstract class BaseConverter
{
	private final int code;
	protected String input;
	protected boolean fractional;
	protected boolean grouped;
	
	protected BaseConverter(final int code)
	{
		this.code = code;
	}
	
	public final int code()
	{
		return code;
	}
	
	public abstract void setInput(String input);
	
	public void setFractional(final boolean fractional)
	{
		this.fractional = fractional;
	}
	
	public void setGrouped(final boolean grouped)
	{
		this.grouped = grouped;
	}
	
	/**
	 * Pads the input with leading zeros to a multiple of size when grouped and size is positive.
	 */
	public static String group(final String input, final int size, final boolean grouped)
	{
		final StringBuilder padded = new StringBuilder(input);
		// The size check comes first, so a size of 0 never reaches the modulo. For example, "101"
		// with size 4 becomes "0101".
		while(grouped && size > 0 && padded.length() % size != 0)
		{
			padded.insert(0, '0');
		}
		
		return padded.toString();
	}
	
	/**
	 * The last of vals is the extra value of the target: the offset for code 5, N for code 7.
	 */
	public String convert(final int convertTo, final long... vals)
	{
		switch(convertTo)
		{
			case 0:
				return toBinary();
			case 1:
				return toOctal();
			case 2:
				return toDecimal();
			case 3:
				return toHex();
			case 4:
				return toText();
		}
		
		// The other codes write the whole number, which parseLong refuses when it has a fraction
		long number = Long.parseLong(toDecimal());
		final StringBuilder result = new StringBuilder();
		switch(convertTo)
		{
			case 7:
				// NumberConverter passes the origin extra and then the destination extra, so this
				// reads the destination's N.
				final long base = vals[vals.length - 1];
				// Base 1 would never bring the number below 1, and base 0 would divide by zero.
				if(base < 2)
				{
					throw new NumberFormatException("Base " + base);
				}
				// Runs at least once so that 0 still writes "0".
				do
				{
					final int digit = (int) (number % base);
					result.insert(0, (char) (digit < 10 ? '0' + digit : 'A' + digit - 10));
					number /= base;
				}
				while(number > 0);
				return result.toString();
			case 8:
				// Each bit is XORed with the bit above it, e.g. 5 = 101 gives 101 ^ 010 = 111.
				return Long.toBinaryString(number ^ (number >> 1));
		}
		
		// Codes 9 and 10 write each decimal digit from their table, 5 and 6 in 4 bits, 5 with the
		// offset added
		final long offset = convertTo == 5 ? vals[vals.length - 1] : 0;
		for(final char character : String.valueOf(number).toCharArray())
		{
			final int digit = Character.digit(character, 10);
			result.append(convertTo >= 9 ? BcdTables.lookup(convertTo, digit) : group(Long.toBinaryString(digit + offset), 4, true));
		}
		
		return result.toString();
	}
	
	protected abstract String toBinary();
	
	protected abstract String toOctal();
	
	protected abstract String toDecimal();
	
	protected abstract String toHex();
	
	protected abstract String toText();
}
