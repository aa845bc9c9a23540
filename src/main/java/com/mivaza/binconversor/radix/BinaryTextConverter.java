/*
 * Binary converter with groups of 8, whose text output reads each 8-bit slice as one character
 * code, e.g. "01000001" gives 'A'.
 */
package com.mivaza.binconversor.radix;

final class BinaryTextConverter extends RadixConverter
{
	BinaryTextConverter()
	{
		super(0, 2, 8);
	}
	
	@Override
	protected String toText()
	{
		final StringBuilder stringResult = new StringBuilder();
		final int length = input.length();
		for(int i = 0; i < length; i += 8)
		{
			stringResult.append((char) Long.parseLong(input.substring(i, i + 8), 2));
		}
		
		return stringResult.toString();
	}
}
