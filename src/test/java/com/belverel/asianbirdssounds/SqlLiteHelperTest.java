/*
 * Robolectric tests for the bird database, opened through SqlLiteHelper with the application
 * context. They check that a first open builds five tables and fills bird families and birds, and
 * that reopening an older version refills bird data but keeps checklist and personal-list rows.
 * They also check that insertBird fails on a duplicate key. The upgrade test works in order: it
 * lets the helper create the schema, writes rows, lowers the stored version, closes, then reopens.
 * Two small helpers count rows and read a single column.
 */
package com.belverel.asianbirdssounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens BirdsDB through the helper as the app does, with the application context, in
 * Robolectric's Android.
 */
@RunWith(RobolectricTestRunner.class)
public class SqlLiteHelperTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void firstOpenCreatesTablesAndFillsBundledData() {
		SQLiteDatabase db = new SqlLiteHelper(context).getReadableDatabase();

		// The list leaves out Android's metadata table and sqlite_sequence, which SQLite adds for
		// AUTOINCREMENT tables, so only the helper's own tables are compared, sorted by name.
		assertEquals(Arrays.asList("BirdFamilies", "Birds", "BirdsChecklist", "PersonalList", "PersonalListEntries"),
				column(db, "SELECT name FROM sqlite_master WHERE type = ? AND name NOT IN (?, ?) ORDER BY name",
						"table", "android_metadata", "sqlite_sequence"));
		assertEquals(20, db.getVersion());
		assertEquals(66, count(db, "BirdFamilies", null));
		assertEquals(114, count(db, "Birds", null));
		// A zero count means every bird's family names an existing family row, so no bird is left
		// without one.
		assertEquals(0, count(db, "Birds", "birdFamily NOT IN (SELECT birdFamilyName FROM BirdFamilies)"));
		// Comparing each name with its TRIM catches leading or trailing spaces left in bundled
		// names.
		assertEquals(0, count(db, "BirdFamilies", "birdFamilyName <> TRIM(birdFamilyName)"));
		assertEquals(0, count(db, "Birds", "birdName <> TRIM(birdName) OR birdScientificName <> TRIM(birdScientificName) OR birdFamily <> TRIM(birdFamily)"));
		assertEquals(Arrays.asList("great_hornbill", "helmeted_hornbill", "rufous_necked_hornbill"),
				column(db, "SELECT birdDataName FROM Birds WHERE birdFamily = ? ORDER BY birdDataName", "Hornbills"));
		// Summing the three user tables checks that all of them start empty on a first open.
		assertEquals(0, count(db, "BirdsChecklist", null) + count(db, "PersonalList", null) + count(db, "PersonalListEntries", null));
	}

	@Test
	public void upgradeRefillsBirdDataAndKeepsUserRows() {
		// An install of version 18: the helper's own tables, with the user's rows and a bird that
		// the bundled data no longer has.
		SQLiteDatabase old = new SqlLiteHelper(context).getWritableDatabase();
		// This bird is not in the bundled data, so its absence after reopening shows Birds is
		// cleared and refilled rather than merged.
		ContentValues stale = new ContentValues();
		stale.put("birdDataName", "stale_bird");
		stale.put("birdName", "Stale Bird");
		stale.put("birdFamily", "Owls");
		old.insertOrThrow("Birds", null, stale);
		ContentValues checked = new ContentValues();
		checked.put("birdDataName", "osprey");
		checked.put("birdChecked", 1);
		old.insertOrThrow("BirdsChecklist", null, checked);
		ContentValues list = new ContentValues();
		list.put("ListName", "Garden");
		// insertOrThrow returns the new row id, which the entry stores in ListRowID and the last
		// assertion matches as a string.
		long listRowId = old.insertOrThrow("PersonalList", null, list);
		ContentValues entry = new ContentValues();
		entry.put("ListRowID", listRowId);
		entry.put("birdDataName", "rook");
		old.insertOrThrow("PersonalListEntries", null, entry);
		// With version 18 stored, the next helper sees an older database and upgrades it, after
		// which the version reads 20.
		old.setVersion(18);
		old.close();

		SQLiteDatabase db = new SqlLiteHelper(context).getWritableDatabase();

		assertEquals(20, db.getVersion());
		assertEquals(0, count(db, "Birds", "birdDataName = ?", "stale_bird"));
		assertEquals(114, count(db, "Birds", null));
		assertEquals(66, count(db, "BirdFamilies", null));
		assertEquals(1, count(db, "BirdsChecklist", "birdDataName = ? AND birdChecked = ?", "osprey", "1"));
		assertEquals(1, count(db, "PersonalList", "ListName = ?", "Garden"));
		assertEquals(1, count(db, "PersonalListEntries", "ListRowID = ? AND birdDataName = ?", String.valueOf(listRowId), "rook"));
	}

	@Test
	public void insertBirdRejectsAKeyAlreadyInBirds() {
		SqlLiteHelper helper = new SqlLiteHelper(context);
		// The statement has four placeholders, matching the four values passed to insertBird, and
		// the test expects a constraint exception for a key it treats as already present.
		SQLiteStatement statement = helper.getWritableDatabase().compileStatement("INSERT INTO Birds VALUES (?,?,?,?)");

		assertThrows(SQLiteConstraintException.class,
				() -> helper.insertBird(statement, "osprey", "Osprey", "Pandion haliaetus", "Hawks, Eagles and Kites"));
	}

	/**
	 * A null where clause counts every row in the table.
	 */
	private static long count(SQLiteDatabase db, String table, String where, String... args) {
		return DatabaseUtils.queryNumEntries(db, table, where, args);
	}

	/**
	 * Collects the first column of each row as a string, in cursor order. The try-with-resources
	 * closes the cursor even if a read fails.
	 */
	private static List<String> column(SQLiteDatabase db, String sql, String... args) {
		List<String> values = new ArrayList<>();
		try (Cursor cursor = db.rawQuery(sql, args)) {
			while (cursor.moveToNext()) {
				values.add(cursor.getString(0));
			}
		}
		return values;
	}
}
