/*
 * Reads each 4-bit group as a binary number and subtracts the stored offset to get one decimal
 * digit. The joined digits go to the code-2 converter for the requested target.
 */
package com.mivaza.binconversor.bcd;

import com.mivaza.binconversor.conversion.BaseConverter;
import com.mivaza.binconversor.conversion.BaseSystem;

class OffsetConverter extends GroupedConverter
{
	OffsetConverter()
	{
		super(5);
	}
	
	OffsetConverter(final int code)
	{
		super(code);
	}
	
	private String calcular(final int convertTo)
	{
		final BaseConverter baseConverter = BaseSystem.forCode(0).converter();
		final StringBuilder decimalValue = new StringBuilder();
		final int length = input.length();
		for(int i = 0; i < length; i += 4)
		{
			// The shared code-0 converter is reset on each pass, so setInput must come before each
			// convert.
			baseConverter.setInput(input.substring(i, i + 4));
			// With an offset of 3, "0110" becomes 6 - 3 = 3.
			decimalValue.append(Integer.parseInt(baseConverter.convert(2)) - value);
		}
		
		final BaseConverter decimalToBaseConverter = BaseSystem.forCode(2).converter();
		decimalToBaseConverter.setInput(decimalValue.toString());
		return decimalToBaseConverter.convert(convertTo);
	}
	
	@Override
	protected final String toBinary()
	{
		return calcular(0);
	}

	@Override
	protected final long[] transformArgs(final int convertTo, final long[] vals)
	{
		// Converting to code 7 drops this converter's own value and passes on only the second one.
		return convertTo == 7 ? new long[] {vals[1]} : vals;
	}
	
	@Override
	protected final String toOctal()
	{
		return calcular(1);
	}

	@Override
	protected final String toDecimal()
	{
		return calcular(2);
	}

	@Override
	protected final String toHex()
	{
		return calcular(3);
	}

	@Override
	protected final String toText()
	{
		return calcular(4);
	}
}
