package com.mivaza.binconversor.bcd;

public final class BcdTables
{
	private static final BcdTables instance = new BcdTables();
	
	private static final String[] base9Digits = {
		"0000", "0001", "0010", "0011", "0100", 
		"1011", "1100", "1101", "1110", "1111"
	};
	
	private static final String[] base10Digits = {
		"0000", "0001", "0010", "0011", "0100", 
		"1000", "1001", "1010", "1011", "1100"
	};
	
	private BcdTables()
	{
		//Hide the constructor for singleton pattern
	}
	
	/**
	 * Any base other than 9 or 10 leaves digits null, and indexIn then throws a
	 * NullPointerException.
	 */
	public static int indexOf(final int base, final String input)
	{
		String[] digits = null;
		switch(base)
		{
			case 9:
				digits = base9Digits;
				break;
			case 10:
				digits = base10Digits;
				break;
		}
		
		return indexIn(digits, input);
	}
	
	// Returns arr.length when the input is not in the table
	private static int indexIn(final String[] arr, final String input)
	{
		boolean found = false;
		int i = 0;
		for(int len = arr.length; i < len && !found;)
		{
			if(input.equals(arr[i]))
			{
				found = true;
			}
			else
			{
				i++;
			}
		}

		return i;
	}
	
	public static String lookup(final int base, final int digitIndex)
	{
		String[] digits = null;
		switch(base)
		{
			case 9:
				digits = base9Digits;
				break;
			case 10:
				digits = base10Digits;
				break;
		}
		
		// digitIndex must be from 0 to 9. An index out of range throws
		// ArrayIndexOutOfBoundsException, and a base other than 9 or 10 gives a null array.
		return digits[digitIndex];
	}
}
