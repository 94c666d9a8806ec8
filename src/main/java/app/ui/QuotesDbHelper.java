/*
 * Opens quotes.db at schema version 1, holding one Quotes table with an autoincrement ID, SID and
 * QUOTES text and a FAV integer. The constructor calls getWritableDatabase at once, so building a
 * helper creates the file and table on first use. onUpgrade does nothing, so raising the version
 * keeps the old schema.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class QuotesDbHelper extends SQLiteOpenHelper {
    public String createTableSql;

    public QuotesDbHelper(Context context) {
        super(context, "quotes.db", (SQLiteDatabase.CursorFactory) null, 1);
        // Assigned before getWritableDatabase because that call triggers onCreate, which reads
        // this field; moving it later would pass null to execSQL.
        this.createTableSql = "create table Quotes(ID INTEGER PRIMARY KEY AUTOINCREMENT,SID TEXT,QUOTES TEXT,FAV INTEGER)";
        getWritableDatabase();
    }

    @Override // android.database.sqlite.SQLiteOpenHelper, java.io.Closeable, java.lang.AutoCloseable
    public synchronized void close() {
        super.close();
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL(this.createTableSql);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i2, int i3) {
    }
}
