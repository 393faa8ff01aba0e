/*
 * Delivers a prebuilt SQLite word list that ships as an asset. ensureDatabase copies the asset
 * into the databases folder once, openDatabase opens that copy read-write, and the two query
 * methods then read rows from it. openDatabase must run before getAllWords or searchWords, because
 * both use the database field and only openDatabase sets it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DictionaryDatabaseHelper extends SQLiteOpenHelper{
    private static String databasePath = "/data/data/valnofen.xx.angreji.sikhe/databases/";
    private static String databaseName = "lock_dictionary.db";
    private SQLiteDatabase database;
    private final Context context;

    public DictionaryDatabaseHelper(Context contexts){
        super(contexts, databaseName, null, 1);
        this.context = contexts;
    }

    public void ensureDatabase() throws IOException {

        boolean dbExist = databaseExists();

        // Opening and closing a readable database makes the framework create the databases folder
        // and an empty file. That gives the FileOutputStream in copyDatabase a directory to write
        // into, and the copy then overwrites the empty file.
        if(!dbExist){
            this.getReadableDatabase().close();
            try{
                copyDatabase();
            } catch (IOException e) {
                // An IOException from the copy is rethrown as an Error, which a caller catching
                // IOException will not catch.
                throw new Error("Error copying database");
            }
        }
    }

    private boolean databaseExists(){
        SQLiteDatabase checkDB = null;

        try{
            String myPath = databasePath + databaseName;
            // Opening a missing file throws SQLiteException and leaves checkDB null, so the method
            // returns false. A file that opens is closed at once and counts as present.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        }catch(SQLiteException e){
            // database doesn't exist yet
        }
        if(checkDB != null){
            // Database exists
            checkDB.close();
            return true;
        }
        return false;
    }

    private void copyDatabase() throws IOException{
        InputStream myInput = context.getAssets().open(databaseName);
        String outFileName = databasePath + databaseName;
        OutputStream myOutput = new FileOutputStream(outFileName);
        // Transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the asset, which ends the loop. Each pass writes only the
        // bytes actually read, so a 2500-byte asset could be written as 1024, 1024 and 452.
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public SQLiteDatabase openDatabase() throws SQLException{
        String mPath = databasePath + databaseName;
        database = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);
        return database;
    }

    public synchronized void close(){
        if(database != null)
            database.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor getAllWords(){
        Cursor cur = database.query("tbl_thesaurus", new String[]{"_id", "word"}, null, null, null, null, null);
        if(cur != null){
            cur.moveToFirst();
        }

        return cur;
    }

    public Cursor searchWords(String inputText) throws SQLException {
        Cursor mCursor = null;
        // Null or empty input returns every row, the same as getAllWords.
        if (inputText == null  ||  inputText.length ()==0)  {
            mCursor = database.query("tbl_thesaurus", new String[]{"_id", "word"}, null, null, null, null, null);

        }
        else {
            // A trailing % makes this a prefix match: "ab" becomes "ab%", which matches "about"
            // but not "cab". The first argument asks for distinct rows.
            mCursor = database.query(true, "tbl_thesaurus", new String[]{"_id",
                            "word"}, "word like ?", new String[]{inputText + "%"},
                    null, null, null, null);


        }
        // moveToFirst puts the cursor on the first row. On an empty result it returns false and
        // the cursor stays before the first row.
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }


}
