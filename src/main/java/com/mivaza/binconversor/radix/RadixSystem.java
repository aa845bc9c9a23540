/*
 * Singleton that picks the plain-radix converter for the current code: 0 binary, 1 octal, 2
 * decimal with fraction support, 3 hex, 4 text input.
 */
package com.mivaza.binconversor.radix;

import com.mivaza.binconversor.conversion.BaseConverter;
import com.mivaza.binconversor.conversion.BaseSystem;

public final class RadixSystem extends BaseSystem
{
	private static final RadixSystem instance = new RadixSystem();
	
	/**
	 * Built once and reused, so each converter keeps its last input, fractional and grouped
	 * settings between calls.
	 */
	private BaseConverter binaryTextConverter	= new BinaryTextConverter();
	private BaseConverter octalConverter		= new OctalConverter();
	private BaseConverter decimalConverter		= new DecimalFractionConverter();
	private BaseConverter hexConverter			= new HexConverter();
	private BaseConverter asciiConverter 		= new AsciiConverter();
	
	private RadixSystem()
	{
		//Hide the constructor for singleton pattern
	}
	
	public static RadixSystem getInstance()
	{
		return instance;
	}
	
	@Override
	public BaseConverter converter()
	{
		BaseConverter converter = null;
		switch(code())
		{
			case 0:
				converter = binaryTextConverter;
				break;
			case 1:
				converter = octalConverter;
				break;
			case 2:
				converter = decimalConverter;
				break;
			case 3:
				converter = hexConverter;
				break;
			case 4:
				converter = asciiConverter;
				break;
		}
		
		// Codes outside 0 to 4 return null.
		return converter;
	}
}
