/*
 * Keeps the bank list in a local SQLite database. The helper's onCreate builds the banks table and
 * inserts one row per line of the banks.csv asset, which happens only when the database file is
 * first created. createDatabase forces that first open, openDatabase keeps a readable handle in
 * the database field, and getAllBanks queries through that handle, so openDatabase must run before
 * getAllBanks.
 */
package com.prisazo.callerlocation.appdata.bankinfo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The banks table, filled on first run from assets/banks.csv (id,name,enquiry,customer,image).
 */
public class BankDatabase extends SQLiteOpenHelper {

    private final Context context;
    private SQLiteDatabase database;

    public BankDatabase(Context context) {
        super(context, "banks.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE banks (id TEXT, name TEXT, enquiry TEXT, customer TEXT, image TEXT)");
        SQLiteStatement insert = db.compileStatement("INSERT INTO banks VALUES (?, ?, ?, ?, ?)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("banks.csv")))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Each line is split on every comma and the parts are bound as strings in column
                // order, so "a,b,c,d,e" fills id, name, enquiry, customer and image.
                insert.bindAllArgsAsStrings(line.split(","));
                insert.executeInsert();
            }
        } catch (IOException e) {
            // An unreadable asset aborts creation; SQLiteOpenHelper runs onCreate inside a
            // transaction, so a failed load leaves no half-filled table behind.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void createDatabase() {
        getWritableDatabase();
    }

    public void openDatabase() {
        database = getReadableDatabase();
    }

    public Cursor getAllBanks() {
        return database.rawQuery("SELECT id, name, enquiry, customer, image FROM banks", null);
    }
}
