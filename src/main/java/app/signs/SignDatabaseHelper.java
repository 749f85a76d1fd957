/*
 * Keeps a read-only SQLite file, "TrafficSigns.db", which ships in the app assets and is copied
 * byte for byte into the app's database directory. initDatabase probes for an existing copy. If
 * none is found, it has the helper create the file and then overwrites it with the asset. If one
 * is found, it calls onUpgrade(database, 1, 2), which copies the asset again because 1 < 2. The
 * database field stays null until openDatabase is called, and close() closes it along with the
 * helper's own connection.
 */
package app.signs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SignDatabaseHelper extends SQLiteOpenHelper
{
	/**
	 * Passed to SQLiteOpenHelper, which calls onUpgrade when a file it opens has a lower stored
	 * version.
	 */
	public static final Integer version = 2;
	public Context context = null;
	public SQLiteDatabase database;
	
	// Copies the bundled database from the assets on first run, otherwise runs the upgrade path
	public void initDatabase() throws IOException
	{
		SQLiteDatabase checkDB = null;
		try
		{
			// A missing file throws SQLiteException, which is caught so that checkDB stays null
			// and means "not present".
			checkDB = SQLiteDatabase.openDatabase(context.getDatabasePath("TrafficSigns.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		}
		catch(SQLiteException e)
		{
			
		}
		if(checkDB != null)
		{
			checkDB.close();
		}
		boolean dbExists = (checkDB != null);
		
		if(dbExists)
		{
			Log.i("mytag", "data base already exists");
		
			// database may still be null here, and onUpgrade never uses it.
			onUpgrade(database, 1, 2);
		}
		else
		{
			// This makes the helper create the database directory and file, so the path written
			// below exists; onCreate adds nothing.
			this.getReadableDatabase();
			try
			{
				copyDatabase();
			}
			catch(IOException e)
			{
				// Error is unchecked, so it escapes the declared IOException.
				throw new Error("Error copying database");
			}
		}

	}

	public SignDatabaseHelper(Context context)
	{
		super(context, "TrafficSigns.db", null, version);
		this.context = context;
	}

	@Override
	public synchronized void close()
	{
		if(database != null)
		{
			database.close();
		}
		super.close();
	}

	public final void copyDatabase() throws IOException
	{
		InputStream inputStream = context.getAssets().open("TrafficSigns.db");
		String outFileName = context.getDatabasePath("TrafficSigns.db").getPath();
		OutputStream outputStream = new FileOutputStream(outFileName);
		
		byte[] buffer = new byte[1024];
		int i;
		
		// Copies in 1024-byte chunks; a 2500-byte file takes reads of 1024, 1024 and 452, then -1
		// ends the loop.
		while((i = inputStream.read(buffer)) > 0)
		{
			outputStream.write(buffer, 0, i);
		}
		outputStream.flush();
		outputStream.close();
		inputStream.close();
	}

	public void openDatabase()
	{
		// This throws SQLiteException if the file has not been copied yet.
		database = SQLiteDatabase.openDatabase(context.getDatabasePath("TrafficSigns.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		
	}
	
	@Override
	public void onOpen(SQLiteDatabase db)
	{
		super.onOpen(db);
		// Runs on each connection this helper opens, so those connections use the rollback
		// journal.
		db.disableWriteAheadLogging();
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int old, int newVer)
	{
		Log.i("mytag","old version: " + String.valueOf(old));
		Log.i("mytag","new version: " + String.valueOf(newVer));
		// A copy failure is only printed, not rethrown.
		if(old < newVer)
		{
			try
			{
				copyDatabase();
				Log.i("mytag", "database should be upgraded");
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		
	}
	
}
