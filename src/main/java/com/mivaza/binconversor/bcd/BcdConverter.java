/*
 * Base for the table-driven BCD codes: each 4-bit group is looked up in the table chosen by the
 * subclass's code, giving one decimal digit. Every other target is reached by handing that decimal
 * string to the code-2 converter.
 */
package com.mivaza.binconversor.bcd;

import com.mivaza.binconversor.conversion.BaseConverter;
import com.mivaza.binconversor.conversion.BaseSystem;

abstract class BcdConverter extends GroupedConverter
{	
	BcdConverter(int code)
	{
		super(code);
	}
	
	// Decodes to decimal first, then lets the decimal converter (code 2) do the rest
	private String calcular(final int convertTo)
	{
		final BaseConverter baseConverter = BaseSystem.forCode(2).converter();
		baseConverter.setInput(toDecimal());
		return baseConverter.convert(convertTo);
	}
	
	@Override
	protected final String toBinary()
	{
		return calcular(0);
	}

	@Override
	protected final String toOctal()
	{
		return calcular(1);
	}

	@Override
	protected final String toDecimal()
	{
		final StringBuilder decimalDigits = new StringBuilder();
		final int code = code();
		final int length = input.length();
		for(int i = 0; i < length; i += 4)
		{
			// The position in the table is the digit, e.g. "1011" under code 9 is 5.
			decimalDigits.append(BcdTables.indexOf(code, input.substring(i, i + 4)));
		}
		
		return decimalDigits.toString();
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
