package com.mivaza.binconversor.bcd;

/**
 * BCD variant that passes 10 as its code, which also selects the 5421 table in BcdTables.
 */
final class Bcd10Converter extends BcdConverter
{
	Bcd10Converter()
	{
		super(10);
	}
}
