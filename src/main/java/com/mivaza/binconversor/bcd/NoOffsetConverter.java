/*
 * Offset converter whose offset is always zero, whatever value convert receives.
 */
package com.mivaza.binconversor.bcd;

final class NoOffsetConverter extends OffsetConverter
{	
	public NoOffsetConverter()
	{
		super(6);
	}
	
	@Override
	public void setValue(long value)
	{
		super.value = 0;
	}
}
