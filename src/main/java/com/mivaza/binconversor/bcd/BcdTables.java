package com.mivaza.binconversor.bcd;

public final class BcdTables
{
	private static final BcdTables instance = new BcdTables();
	
	private static final String[] aikenDigits = {
		"0000", "0001", "0010", "0011", "0100", 
		"1011", "1100", "1101", "1110", "1111"
	};
	
	private static final String[] bcd5421Digits = {
		"0000", "0001", "0010", "0011", "0100", 
		"1000", "1001", "1010", "1011", "1100"
	};
	
	private BcdTables()
	{
		//Hide the constructor for singleton pattern
	}
	
	/**
	 * Any code other than 9 or 10 leaves digits null, and indexIn then throws a
	 * NullPointerException.
	 */
	public static int indexOf(final int code, final String input)
	{
		String[] digits = null;
		switch(code)
		{
			case 9:
				digits = aikenDigits;
				break;
			case 10:
				digits = bcd5421Digits;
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
	
	public static String lookup(final int code, final int digitIndex)
	{
		String[] digits = null;
		switch(code)
		{
			case 9:
				digits = aikenDigits;
				break;
			case 10:
				digits = bcd5421Digits;
				break;
		}
		
		// digitIndex must be from 0 to 9. An index out of range throws
		// ArrayIndexOutOfBoundsException, and a code other than 9 or 10 gives a null array.
		return digits[digitIndex];
	}
}
