package com.mivaza.binconversor.bcd;

/**
 * BCD variant that passes 9 as its code, which also selects the Aiken table in BcdTables.
 */
final class Bcd9Converter extends BcdConverter
{
	Bcd9Converter()
	{
		super(9);
	}
}
