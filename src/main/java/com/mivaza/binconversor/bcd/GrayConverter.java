/*
 * Decodes Gray code to plain binary, then passes that binary to the code-0 converter for the other
 * targets.
 */
package com.mivaza.binconversor.bcd;

import com.mivaza.binconversor.conversion.BaseConverter;
import com.mivaza.binconversor.conversion.BaseSystem;

final class GrayConverter extends GroupedConverter
{
	GrayConverter()
	{
		super(8);
	}
	
	private String calcular(final int convertTo)
	{
		final BaseConverter baseConverter = BaseSystem.forCode(0).converter();
		baseConverter.setInput(toBinary());
		return baseConverter.convert(convertTo);
	}
	
	@Override
	protected String toBinary()
	{
		final StringBuilder binary = new StringBuilder();
		// The leading bit is copied unchanged; an empty input throws
		// StringIndexOutOfBoundsException here.
		binary.append(input.charAt(0));
		final int length = input.length();
		for(int i = 1; i < length; i++)
		{
			// Each binary bit is 1 when the Gray bit differs from the previous binary bit; e.g.
			// "0110" gives "0100".
			if(input.charAt(i) == binary.charAt(i - 1))
			{
				binary.append(0);
			}
			else
			{
				binary.append(1);
			}
		}
		
		return binary.toString();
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
