/*
 * One list row for SignAdapter: the first constructor fills title and folder for menu rows, the
 * second fills label, description and image for sign rows.
 */
package app.signs;

public class SignItem
{
	public int type;
	public String title;
	public String folder;
	public String label;
	public String description;
	public String image;

	public SignItem(int type, String title, String folder)
	{
		this.type = type;
		this.title = title;
		this.folder = folder;

	}

	public SignItem(int type, String label, String description, String image)
	{
		this.type = type;
		this.label = label;
		this.description = description;
		this.image = image;
	}

}
