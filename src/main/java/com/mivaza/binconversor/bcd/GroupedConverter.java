/*
 * Base for the BCD converters: input loses its whitespace and is grouped in fours, and each
 * convert call stores its first value for subclasses.
 */
package com.mivaza.binconversor.bcd;

import com.mivaza.binconversor.conversion.BaseConverter;

public abstract class GroupedConverter extends BaseConverter
{
	protected long value;
	
	GroupedConverter(final int code)
	{
		super(code);
	}

	@Override
	public final String convert(final int convertTo, final long... vals)
	{
		// vals needs at least one element, or this throws.
		setValue(vals[0]);
		return super.convert(convertTo, transformArgs(convertTo, vals));
	}
	
	@Override
	public final void setInput(String input)
	{
		input = input.replaceAll("\\s", "");
		this.input = BaseConverter.group(input, 4, grouped);
	}
	
	protected long[] transformArgs(final int convertTo, final long[] vals)
	{
		return vals;
	}
	
	public void setValue(final long value)
	{
		this.value = value;
	}
}
