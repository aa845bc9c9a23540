/*
 * Singleton that picks the BCD-family converter for the current code: codes 5 to 10 map to the
 * offset, no-offset, positional, Gray, code-9 and code-10 converters.
 */
package com.mivaza.binconversor.bcd;

import com.mivaza.binconversor.conversion.BaseConverter;
import com.mivaza.binconversor.conversion.BaseSystem;

public final class BcdSystem extends BaseSystem
{
	private static final BcdSystem instance = new BcdSystem();
	
	/**
	 * Each converter is built once with the singleton and reused, so input set on one stays there
	 * until the next setInput.
	 */
	private GroupedConverter offsetConverter		= new OffsetConverter();
	private GroupedConverter noOffsetConverter		= new NoOffsetConverter();
	private GroupedConverter positionalConverter	= new PositionalConverter();
	private GroupedConverter grayConverter			= new GrayConverter();
	private GroupedConverter bcd9Converter			= new Bcd9Converter();
	private GroupedConverter bcd10Converter			= new Bcd10Converter();
	
	private BcdSystem()
	{
		//Hide the constructor for singleton pattern
	}
	
	public static BcdSystem getInstance()
	{
		return instance;
	}

	@Override
	public BaseConverter converter()
	{
		GroupedConverter converter = null;
		switch(code())
		{
			case 5:
				converter = offsetConverter;
				break;
			case 6:
				converter = noOffsetConverter;
				break;
			case 7:
				converter = positionalConverter;
				break;
			case 8:
				converter = grayConverter;
				break;
			case 9:
				converter = bcd9Converter;
				break;
			case 10:
				converter = bcd10Converter;
				break;
		}
		
		// Any code outside 5 to 10 leaves this null.
		return converter;
	}
}
