/*
 * Holds the two ARGB theme colors as shared static state; setTheme picks Topaz, Ruby or, for any
 * other name, the default blue pair.
 */
package calbetro;

public class ThemeColors { 
	
public static int primaryColor=0xff0064ff;
public static int secondaryColor=0xff00eaff;

public static void setTheme(String color)
{
	if(color.equals("Topaz"))
	{
		primaryColor=0xffcd551b;
		secondaryColor=0xffdcc81c;
	}
	else if(color.equals("Ruby"))
	{
		primaryColor=0xffa01313;
		secondaryColor=0xffff3333;
	}
	else
	{
		primaryColor=0xff0064ff;
		secondaryColor=0xff00eaff;
	}
}

}
