/*
 * Turns text into 8-bit character codes: each character's code goes through the code-2 converter
 * to binary. Every other target, text included, is reached by passing that binary to the code-0
 * converter.
 */
package com.mivaza.binconversor.radix;

import com.mivaza.binconversor.conversion.BaseConverter;
import com.mivaza.binconversor.conversion.BaseSystem;

final class AsciiConverter extends BaseConverter
{
	AsciiConverter()
	{
		super(4);
	}
	
	private String calcular(final int convertTo)
	{
		final BaseConverter baseConverter = BaseSystem.forCode(0).converter();
		baseConverter.setInput(toBinary());
		return baseConverter.convert(convertTo);
	}
	
	@Override
	public void setInput(final String input)
	{
		// Stored as is, without stripping whitespace or grouping, since spaces are characters of
		// the text.
		this.input = input;
	}
	
	@Override
	protected String toBinary()
	{
		final StringBuilder binaryResult = new StringBuilder();
		final int length = input.length();
		final BaseConverter baseConverter = BaseSystem.forCode(2).converter();
		for(int i = 0; i < length; i++)
		{
			// Each char code is converted to binary on its own and padded to 8 bits. For example,
			// 'A' (65) gives "01000001".
			baseConverter.setInput(String.valueOf((int) input.charAt(i)));
			binaryResult.append(BaseConverter.group(baseConverter.convert(0), 8, true));
		}
		
		// The padding per character keeps each code in its own 8-bit slot before the whole string
		// is grouped.
		return BaseConverter.group(binaryResult.toString(), 8, grouped);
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
