/*
 * Reads the input as a number whose base is the stored value, then hands its decimal form to the
 * code-2 converter for the target.
 */
package com.mivaza.binconversor.bcd;

import com.mivaza.binconversor.conversion.BaseConverter;
import com.mivaza.binconversor.conversion.BaseSystem;

final class PositionalConverter extends GroupedConverter
{
	public PositionalConverter()
	{
		super(7);
	}

	private String calcular(final int convertTo)
	{
		int digit = 0;
		long decimalValue = 0;
		// Walks right to left, so k - i is the digit's power; "0012" in base 3 gives 2 + 1*3 = 5.
		for(int i = input.length() - 1, k = i; i >= 0; i--)
		{
			try
			{
				digit = Integer.parseInt(String.valueOf(input.charAt(i)));
			}
			catch(NumberFormatException nfe)
			{
				// Non-numeric characters count from 'A' as 10, so 'C' is 12.
				digit = input.charAt(i) - 'A' + 10;
			}
			
			decimalValue += digit * Math.pow(value, k - i);
		}
		
		final BaseConverter baseConverter = BaseSystem.forCode(2).converter();
		baseConverter.setInput(String.valueOf(decimalValue));
		return baseConverter.convert(convertTo);
	}
	
	@Override
	protected String toBinary()
	{
		return calcular(0);
	}

	@Override
	protected long[] transformArgs(final int convertTo, final long[] vals)
	{
		// Converting to code 5 passes on only the second value.
		return convertTo == 5 ? new long[] {vals[1]} : vals;
	}
	
	@Override
	protected String toOctal()
	{
		return calcular(1);
	}

	@Override
	protected String toDecimal()
	{
		return calcular(2);
	}

	@Override
	protected String toHex()
	{
		return calcular(3);
	}

	@Override
	protected String toText()
	{
		return calcular(4);
	}
}
