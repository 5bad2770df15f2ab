/*
 * Builds and maintains the app's local SQLite database of bird families and birds, plus empty
 * tables for a user's checklist and personal lists. Android calls onCreate the first time the
 * database is opened, and onUpgrade when the stored version is lower than DATABASE_VERSION.
 * onCreate creates all five tables, then fills the family table before the bird table, each in its
 * own transaction through one reusable compiled INSERT statement. onUpgrade drops only the two
 * bird tables and reruns onCreate. The checklist and personal-list tables use CREATE TABLE IF NOT
 * EXISTS, so their existing rows survive an upgrade while the bird data is rebuilt from the values
 * written here.
 */
package com.belverel.asianbirdssounds;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

/**
 * Extends SQLiteOpenHelper, so the open, create and upgrade sequence is driven by the framework
 * rather than by explicit calls from other code.
 */
public class SqlLiteHelper extends SQLiteOpenHelper {

	/**
	 * Name of the database file in the app's private storage; changing it makes the helper create
	 * a fresh database and leaves the old file and its user data behind.
	 */
	private static final String DATABASE_NAME = "BirdsDB";
	
	/**
	 * SQLiteOpenHelper stores this number in the database; raising it makes the next open run
	 * onUpgrade, which rebuilds the bird tables. Lowering it below the stored value calls
	 * onDowngrade, which by default throws.
	 */
	private static final int DATABASE_VERSION = 20;

	/**
	 * Only records the name and version; the database is not opened or created until
	 * getReadableDatabase or getWritableDatabase is first called on this helper.
	 */
	public SqlLiteHelper(Context context) {

		// A null cursor factory makes queries return the platform's default cursor type.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	/**
	 * Creates the bird tables and the user's checklist and personal list
	 * tables, then fills the bird families and birds.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// Families are keyed by their common name, and that exact string is what each row of Birds
		// stores in its birdFamily column.
		String CREATE_BIRD_FAMILIES = "CREATE TABLE BirdFamilies ( " +
					" [birdFamilyName]           VARCHAR( 100 )  PRIMARY KEY, "+
					" [birdFamilyScientificName] VARCHAR( 100 ) "+
					")";
		
		// birdDataName is a lowercase, underscore-separated key such as oriental_darter. SQLite
		// does not enforce the REFERENCES clause unless foreign key support is switched on for the
		// connection, so a misspelled family would otherwise still be stored.
		String CREATE_BIRDS = "CREATE TABLE Birds ( "+ 
				" [birdDataName]       VARCHAR( 100 )  PRIMARY KEY, "+
				" [birdName]           VARCHAR( 100 ), "+
				" [birdScientificName] VARCHAR( 100 ), "+
				" [birdFamily]         VARCHAR( 100 )  REFERENCES BirdFamilies ( birdFamilyName ) "+
				")";
				
		// IF NOT EXISTS is needed because onUpgrade calls onCreate without dropping this table; a
		// plain CREATE would throw there. SQLite stores the BOOLEAN column as an integer, so a row
		// inserted without birdChecked reads back as 0.
		String CREATE_BIRDSCHECKLIST ="CREATE TABLE IF NOT EXISTS BirdsChecklist ( " + 
				" birdDataName VARCHAR( 100 )  PRIMARY KEY, " +
				" birdChecked  BOOLEAN         DEFAULT ( 0 ) " +
				")";
		
		// INTEGER PRIMARY KEY makes PersonalListRowID an alias of the rowid, so an insert that
		// omits it gets the next free id automatically. IF NOT EXISTS keeps existing lists across
		// upgrades.
		String CREATE_PERSONALLIST = "CREATE TABLE IF NOT EXISTS PersonalList ( " +
				" PersonalListRowID INTEGER  PRIMARY KEY, " +
				" ListName  VARCHAR ( 512 ) " +
				" )";

		// No key or constraint is declared, so nothing ties ListRowID to PersonalList or
		// birdDataName to Birds, and the same pair can be stored more than once. IF NOT EXISTS
		// keeps its rows across upgrades.
		String CREATE_PERSONALLIST_ENTRIES = "CREATE TABLE IF NOT EXISTS PersonalListEntries ( " +
				" ListRowID INTEGER, " +
				" birdDataName  VARCHAR ( 100) " +
				" )";
		
		// All tables are created before any insert, because both bulk methods compile statements
		// against tables that must already exist.
		db.execSQL(CREATE_BIRD_FAMILIES);
		db.execSQL(CREATE_BIRDS);
		db.execSQL(CREATE_BIRDSCHECKLIST);
		db.execSQL(CREATE_PERSONALLIST);
		db.execSQL(CREATE_PERSONALLIST_ENTRIES);
		
		// Families are inserted before birds so that every family name a bird refers to is already
		// present when the bird row is written. Each call opens its own transaction nested inside
		// the one SQLiteOpenHelper wraps around onCreate.
		bulkInsertBirdFamilies(db);
		bulkInsertBirds(db);

	}

	/**
	 * Inserts 66 family rows by reusing one compiled statement. For each row it clears the
	 * bindings, binds the common name to parameter 1 and the scientific name to parameter 2, and
	 * executes. A common name repeated within the list violates the primary key and makes execute
	 * throw.
	 */
	public void bulkInsertBirdFamilies(SQLiteDatabase db){
		// With no column list, the placeholders map to the table's columns in declared order:
		// parameter 1 to birdFamilyName and parameter 2 to birdFamilyScientificName. Reordering
		// the table's columns would swap the stored values.
		String sql = "INSERT INTO [BirdFamilies]  VALUES (?,?);";
		// Compiling once lets every row reuse the same prepared statement instead of parsing the
		// SQL again for each insert.
		SQLiteStatement statement = db.compileStatement(sql);
		// Grouping all inserts in one transaction gives a single commit for the whole list rather
		// than one commit per execute call.
		db.beginTransaction();	

		// Clearing first means a parameter that a later row forgets to bind is sent as NULL rather
		// than silently reusing the previous row's value.
		statement.clearBindings();
		// The common name is the key that bird rows refer to, so it must match the family string
		// passed to insertBird character for character, as "Anhingas" does for oriental_darter.
		statement.bindString(1, "Anhingas");
		statement.bindString(2, "Anhingidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Babblers and Parrotbills");
		statement.bindString(2, "Timaliidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Bee-Eaters");
		statement.bindString(2, "Meropidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Birds of Paradise");
		statement.bindString(2, "Paradisaeidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Bristlehead");
		statement.bindString(2, "Dasyornithidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Broadbills");
		statement.bindString(2, "Eurylaimidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Bulbuls");
		statement.bindString(2, "Pycnonotidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Buntings, American Sparrows and Allies");
		statement.bindString(2, "Emberizidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Bustards");
		statement.bindString(2, "Otididae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Chats and Old World Flycatchers");
		statement.bindString(2, "Muscicapidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Cisticolas and Allies");
		statement.bindString(2, "Cisticolidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Cormorants");
		statement.bindString(2, "Phalacrocoracidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Cranes");
		statement.bindString(2, "Gruidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Crows and Jays");
		statement.bindString(2, "Corvidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Cuckoo-Shrikes");
		statement.bindString(2, "Campephagidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Cuckoos");
		statement.bindString(2, "Cuculidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Drongos");
		statement.bindString(2, "Dicruridae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Ducks, Geese and Swans");
		statement.bindString(2, "Anatidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Fantails");
		statement.bindString(2, "Rhipiduridae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Finches and Hawaiian Honeycreepers");
		statement.bindString(2, "Fringillidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Flamingos");
		statement.bindString(2, "Phoenicopteridae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Frogmouths");
		statement.bindString(2, "Podargidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Gannets and Boobies");
		statement.bindString(2, "Sulidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Goldcrests and Kinglets");
		statement.bindString(2, "Reguliidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Grebes");
		statement.bindString(2, "Podicipedidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Grouse, Pheasants and Partridges");
		statement.bindString(2, "Phasianidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Gulls and Terns");
		statement.bindString(2, "Laridae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Hawks, Eagles and Kites");
		statement.bindString(2, "Accipitridae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Herons and Egrets");
		statement.bindString(2, "Ardeidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Hornbills");
		statement.bindString(2, "Bucerotidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Ibises and Spoonbill");
		statement.bindString(2, "Threskiornithidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Jacanas");
		statement.bindString(2, "Jacanidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Kingfishers");
		statement.bindString(2, "Alcedinidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Larks");
		statement.bindString(2, "Alaudidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Loons or Divers");
		statement.bindString(2, "Gaviidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Megapodes");
		statement.bindString(2, "Megapodiidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Nightjars");
		statement.bindString(2, "Caprimulgidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Nuthatches and Wallcreeper");
		statement.bindString(2, "Sittidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Old World Warblers");
		statement.bindString(2, "Sylviidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Oystercatchers");
		statement.bindString(2, "Haematopodidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Owls");
		statement.bindString(2, "Strigidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Painted-Snipes");
		statement.bindString(2, "Rostratulidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Parrots");
		statement.bindString(2, "Psittacidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Penduline-Tits");
		statement.bindString(2, "Remizidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Pittas");
		statement.bindString(2, "Pittidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Plovers");
		statement.bindString(2, "Charadriidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Rails, Crakes and Allies");
		statement.bindString(2, "Rallidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Rollers");
		statement.bindString(2, "Coraciidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Sandgrouse");
		statement.bindString(2, "Pteroclididae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Sandpipers and Allies");
		statement.bindString(2, "Scolopacidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Sparrows, Snowfinches and Allies");
		statement.bindString(2, "Passeridae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Starlings");
		statement.bindString(2, "Sturnidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Stilts and Avocets");
		statement.bindString(2, "Recurvirostridae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Storks");
		statement.bindString(2, "Ciconiidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Sunbirds");
		statement.bindString(2, "Nectariniidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Swallows and Martins");
		statement.bindString(2, "Hirundinidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Thrushes");
		statement.bindString(2, "Turdidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Tits and Chickadees");
		statement.bindString(2, "Paridae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Toucans and Barbets");
		statement.bindString(2, "Ramphastidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Tropicbirds");
		statement.bindString(2, "Phaethontidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Wagtails and Pipits");
		statement.bindString(2, "Motacillidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Waxbills, Grass Finches, Munias and Allies");
		statement.bindString(2, "Estrildidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Waxwings");
		statement.bindString(2, "Bombycillidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Whipbirds, Wedgebills and Jewel-Babblers");
		statement.bindString(2, "Eupetidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Woodpeckers");
		statement.bindString(2, "Picidae");
		statement.execute();

		statement.clearBindings();
		statement.bindString(1, "Wrens");
		statement.bindString(2, "Troglodytidae");
		statement.execute();

		// Marking the transaction successful is what makes endTransaction commit; without this
		// call, endTransaction would roll back every row inserted above.
		db.setTransactionSuccessful();
		db.endTransaction();
		// The statement is closed only after the transaction has ended, releasing the compiled SQL
		// held by the database connection.
		statement.close();

	}
	
	/**
	 * Inserts 114 bird rows through insertBird, sharing one compiled four-parameter statement
	 * inside a single transaction. The caller must already have filled BirdFamilies if the family
	 * references are to point at existing rows.
	 */
	public void bulkInsertBirds(SQLiteDatabase db){
		
		// Placeholders follow the Birds column order: birdDataName, birdName, birdScientificName,
		// then birdFamily. insertBird binds its arguments in that same sequence.
		String sql = "INSERT INTO [Birds]  VALUES (?,?,?,?);";
		// One statement is compiled here and passed to every insertBird call, so closing it is
		// left to this method after the last row.
		SQLiteStatement statement = db.compileStatement(sql);
		// A single transaction covers all bird rows, so they are committed together when
		// setTransactionSuccessful and endTransaction run below.
		db.beginTransaction();
		
		// Traced through insertBird, this row stores oriental_darter as the key, "Oriental Darter"
		// and "Anhinga melanogaster" as its names, and "Anhingas" as the family, a string that
		// matches a BirdFamilies key inserted earlier.
		insertBird(statement, "oriental_darter", "Oriental Darter", "Anhinga melanogaster", "Anhingas" );
		insertBird(statement, "fire_tailed_myzornis", "Fire-Tailed Myzornis", "Myzornis pyrrhoura", "Babblers and Parrotbills" );
		insertBird(statement, "striped_wren_babbler", "Striped Wren-Babbler", "Kenopia striata", "Babblers and Parrotbills" );
		insertBird(statement, "blue_tailed_bee_eater", "Blue Tailed Bee-Eater", "Merops philippinus", "Bee-Eaters" );
		insertBird(statement, "green_bee_eater", "Green Bee-Eater", "Merops orientalis", "Bee-Eaters" );
		insertBird(statement, "red_bearded_bee_eater", "Red-Bearded Bee-Eater", "Nyctyornis amictus", "Bee-Eaters" );
		insertBird(statement, "wallaces_standardwing", "Wallace's Standardwing", "Semioptera wallacii", "Birds of Paradise" );
		insertBird(statement, "bornean_bristlehead", "Bornean Bristlehead", "Pityriasis gymnocephala", "Bristlehead" );
		insertBird(statement, "black_and_yellow_broadbill", "Black And Yellow Broadbill", "Eurylaimus ochromalus", "Broadbills" );
		insertBird(statement, "dusky_broadbill", "Dusky Broadbill", "Corydon sumatranus", "Broadbills" );
		insertBird(statement, "black_headed_bulbul", "Black-Headed Bulbul", "Pycnonotus atriceps", "Bulbuls" );
		insertBird(statement, "corn_bunting", "Corn Bunting", "Miliaria calandra", "Buntings, American Sparrows and Allies" );
		insertBird(statement, "little_bustard", "Little Bustard", "Tetrax tetrax", "Bustards" );
		// Lowercase words such as "capped" survive unchanged because names are stored exactly as
		// passed; nothing normalises their case before insertion.
		insertBird(statement, "white_capped_redstart", "White-capped Redstart", "Chaimarrornis leucocephalus", "Chats and Old World Flycatchers" );
		insertBird(statement, "jungle_prinia", "Jungle Prinia", "Prinia sylvatica", "Cisticolas and Allies" );
		insertBird(statement, "yellow_bellied_prinia", "Yellow-bellied Prinia", "Prinia flaviventris", "Cisticolas and Allies" );
		insertBird(statement, "great_cormorant", "Great Cormorant", "Phalacrocorax carbo", "Cormorants" );
		insertBird(statement, "demoiselle_crane", "Demoiselle Crane", "Anthropoides virgo", "Cranes" );
		insertBird(statement, "red_crowned_crane", "Red-crowned Crane", "Grus japonensis", "Cranes" );
		insertBird(statement, "carrion_crow", "Carrion Crow", "Corvus corone", "Crows and Jays" );
		insertBird(statement, "rook", "Rook", "Corvus frugilegus", "Crows and Jays" );
		insertBird(statement, "sri_lanka_blue_magpie", "Sri Lanka Blue Magpie", "Urocissa ornata", "Crows and Jays" );
		insertBird(statement, "rosy_minivet", "Rosy Minivet", "Pericrocotus roseus", "Cuckoo-Shrikes" );
		insertBird(statement, "asian_koel", "Asian Koel", "Eudynamys scolopaceus", "Cuckoos" );
		insertBird(statement, "black_bellied_malkoha", "Black-bellied Malkoha", "Phaenicophaeus diardi", "Cuckoos" );
		insertBird(statement, "indian_cuckoo", "Indian Cuckoo", "Cuculus micropterus", "Cuckoos" );
		insertBird(statement, "black_drongo", "Black Drongo", "Dicrurus macrocercus", "Drongos" );
		insertBird(statement, "comb_duck", "Comb Duck", "Sarkidiornis melanotos", "Ducks, Geese and Swans" );
		insertBird(statement, "common_goldeneye", "Common Goldeneye", "Bucephala clangula", "Ducks, Geese and Swans" );
		insertBird(statement, "smew", "Smew", "Mergellus albellus", "Ducks, Geese and Swans" );
		insertBird(statement, "white_browed_fantail", "White Browed Fantail", "Rhipidura aureola", "Fantails" );
		insertBird(statement, "desert_finch", "Desert Finch", "Carduelis obsoleta", "Finches and Hawaiian Honeycreepers" );
		insertBird(statement, "plain_mountain_finch", "Plain Mountain Finch", "Leucosticte nemoricola", "Finches and Hawaiian Honeycreepers" );
		insertBird(statement, "greater_flamingo", "Greater Flamingo", "Phoenicopterus roseus", "Flamingos" );
		insertBird(statement, "lesser_flamingo", "Lesser Flamingo", "Phoenicopterus minor", "Flamingos" );
		insertBird(statement, "philippine_frogmouth", "Philippine Frogmouth", "Batrachostomus septimus", "Frogmouths" );
		insertBird(statement, "masked_booby", "Masked Booby", "Sula dactylatra", "Gannets and Boobies" );
		insertBird(statement, "goldcrest", "Goldcrest", "Regulus regulus", "Goldcrests and Kinglets" );
		insertBird(statement, "great_crested_grebe", "Great Crested Grebe", "Podiceps cristatus", "Grebes" );
		insertBird(statement, "golden_pheasant", "Golden Pheasant", "Chrysolophus pictus", "Grouse, Pheasants and Partridges" );
		insertBird(statement, "great_argus", "Great Argus", "Argusianus argus", "Grouse, Pheasants and Partridges" );
		insertBird(statement, "himalayan_monal", "Himalayan Monal", "Lophophorus impejanus", "Grouse, Pheasants and Partridges" );
		insertBird(statement, "indian_peafowl", "Indian Peafowl", "Pavo cristatus", "Grouse, Pheasants and Partridges" );
		insertBird(statement, "rain_quail", "Rain Quail", "Coturnix coromandelica", "Grouse, Pheasants and Partridges" );
		insertBird(statement, "snow_partridge", "Snow Partridge", "Lerwa lerwa", "Grouse, Pheasants and Partridges" );
		insertBird(statement, "caspian_tern", "Caspian Tern", "Hydroprogne caspia", "Gulls and Terns" );
		insertBird(statement, "black_eagle", "Black Eagle", "Ictinaetus malayensis", "Hawks, Eagles and Kites" );
		insertBird(statement, "osprey", "Osprey", "Pandion haliaetus", "Hawks, Eagles and Kites" );
		insertBird(statement, "white_eyed_buzzard", "White-eyed Buzzard", "Butastur teesa", "Hawks, Eagles and Kites" );
		insertBird(statement, "eastern_great_egret", "Eastern Great Egret", "Ardea modesta", "Herons and Egrets" );
		insertBird(statement, "great_hornbill", "Great Hornbill", "Buceros bicornis", "Hornbills" );
		insertBird(statement, "helmeted_hornbill", "Helmeted Hornbill", "Rhinoplax vigil", "Hornbills" );
		insertBird(statement, "rufous_necked_hornbill", "Rufous-necked Hornbill", "Aceros nipalensis", "Hornbills" );
		insertBird(statement, "eurasian_spoonbill", "Eurasian Spoonbill", "Platalea leucorodia", "Ibises and Spoonbill" );
		insertBird(statement, "giant_ibis", "Giant Ibis", "Thaumatibis gigantea", "Ibises and Spoonbill" );
		insertBird(statement, "red_naped_ibis", "Red-naped Ibis", "Pseudibis papillosa", "Ibises and Spoonbill" );
		insertBird(statement, "pheasant_tailed_jacana", "Pheasant-tailed Jacana", "Hydrophasianus chirurgus", "Jacanas" );
		insertBird(statement, "banded_kingfisher", "Banded Kingfisher", "Lacedo pulchella", "Kingfishers" );
		insertBird(statement, "stork_billed_kingfisher", "Stork-billed Kingfisher", "Pelargopsis capensis", "Kingfishers" );
		insertBird(statement, "horned_lark", "Horned Lark", "Eremophila alpestris", "Larks" );
		insertBird(statement, "oriental_skylark", "Oriental Skylark", "Alauda gulgula", "Larks" );
		insertBird(statement, "black_throated_loon", "Black-throated Loon", "Gavia arctica", "Loons or Divers" );
		insertBird(statement, "maleo", "Maleo", "Macrocephalon maleo", "Megapodes" );
		insertBird(statement, "satanic_nightjar", "Satanic Nightjar", "Eurostopodus diabolicus", "Nightjars" );
		insertBird(statement, "blue_nuthatch", "Blue Nuthatch", "Sitta azurea", "Nuthatches and Wallcreeper" );
		insertBird(statement, "wallcreeper", "Wallcreeper", "Tichodroma muraria", "Nuthatches and Wallcreeper" );
		insertBird(statement, "bornean_stubtail", "Bornean Stubtail", "Urosphena whiteheadi", "Old World Warblers" );
		insertBird(statement, "bristled_grassbird", "Bristled Grassbird", "Chaetornis striata", "Old World Warblers" );
		insertBird(statement, "mountain_chiffchaff", "Mountain Chiffchaff", "Phylloscopus sindianus", "Old World Warblers" );
		insertBird(statement, "eurasian_oystercatcher", "Eurasian Oystercatcher", "Haematopus ostralegus", "Oystercatchers" );
		insertBird(statement, "eurasian_eagle_owl", "Eurasian Eagle-owl", "Bubo bubo", "Owls" );
		insertBird(statement, "long_eared_owl", "Long-eared Owl", "Asio otus", "Owls" );
		insertBird(statement, "oriental_bay_owl", "Oriental Bay Owl", "Phodilus badius", "Owls" );
		insertBird(statement, "tawny_owl", "Tawny Owl", "Strix aluco", "Owls" );
		insertBird(statement, "greater_painted_snipe", "Greater Painted-snipe", "Rostratula benghalensis", "Painted-Snipes" );
		insertBird(statement, "plum_headed_parakeet", "Plum-headed Parakeet", "Psittacula cyanocephala", "Parrots" );
		insertBird(statement, "rose_ringed_parakeet", "Rose-ringed Parakeet", "Psittacula krameri", "Parrots" );
		insertBird(statement, "fire_capped_tit", "Fire-capped Tit", "Cephalopyrus flammiceps", "Penduline-Tits" );
		insertBird(statement, "blue_headed_pitta", "Blue-headed Pitta", "Pitta baudii", "Pittas" );
		insertBird(statement, "bornean_banded_pitta", "Bornean Banded Pitta", "Hydrornis schwaneri", "Pittas" );
		insertBird(statement, "giant_pitta", "Giant Pitta", "Pitta caerulea", "Pittas" );
		insertBird(statement, "indian_pitta", "Indian Pitta", "Pitta brachyura", "Pittas" );
		insertBird(statement, "red_wattled_lapwing", "Red-wattled Lapwing", "Vanellus indicus", "Plovers" );
		insertBird(statement, "spotted_crake", "Spotted Crake", "Porzana porzana", "Rails, Crakes and Allies" );
		insertBird(statement, "indian_roller", "Indian Roller", "Coracias benghalensis", "Rollers" );
		insertBird(statement, "painted_sandgrouse", "Painted Sandgrouse", "Pterocles indicus", "Sandgrouse" );
		insertBird(statement, "great_knot", "Great Knot", "Calidris tenuirostris", "Sandpipers and Allies" );
		// Keys are unique across the list; a repeated key here would make execute throw a
		// constraint exception partway through the transaction.
		insertBird(statement, "ruff", "Ruff", "Philomachus pugnax", "Sandpipers and Allies" );
		insertBird(statement, "dead_sea_sparrow", "Dead Sea Sparrow", "Passer moabiticus", "Sparrows, Snowfinches and Allies" );
		insertBird(statement, "bali_myna", "Bali Myna", "Leucopsar rothschildi", "Starlings" );
		insertBird(statement, "chestnut_tailed_starling", "Chestnut-tailed Starling", "Sturnia malabarica", "Starlings" );
		insertBird(statement, "common_myna", "Common Myna", "Acridotheres tristis", "Starlings" );
		insertBird(statement, "pied_avocet", "Pied Avocet", "Recurvirostra avosetta", "Stilts and Avocets" );
		insertBird(statement, "white_stork", "White Stork", "Ciconia ciconia", "Storks" );
		insertBird(statement, "crimson_sunbird", "Crimson Sunbird", "Aethopyga siparaja", "Sunbirds" );
		insertBird(statement, "rock_martin", "Rock Martin", "Ptyonoprogne fuligula", "Swallows and Martins" );
		insertBird(statement, "redwing", "Redwing", "Turdus iliacus", "Thrushes" );
		insertBird(statement, "white_collared_blackbird", "White-collared Blackbird", "Turdus albocinctus", "Thrushes" );
		insertBird(statement, "azure_tit", "Azure Tit", "Cyanistes cyanus", "Tits and Chickadees" );
		insertBird(statement, "sultan_tit", "Sultan Tit", "Melanochlora sultanea", "Tits and Chickadees" );
		insertBird(statement, "coppersmith_barbet", "Coppersmith Barbet", "Megalaima haemacephala", "Toucans and Barbets" );
		insertBird(statement, "fire_tufted_barbet", "Fire-tufted Barbet", "Psilopogon pyrolophus", "Toucans and Barbets" );
		insertBird(statement, "red_billed_tropicbird", "Red-billed Tropicbird", "Phaethon aethereus", "Tropicbirds" );
		insertBird(statement, "red_tailed_tropicbird", "Red-tailed Tropicbird", "Phaethon rubricauda", "Tropicbirds" );
		insertBird(statement, "rosy_pipit", "Rosy Pipit", "Anthus roseatus", "Wagtails and Pipits" );
		insertBird(statement, "white_wagtail", "White Wagtail", "Motacilla alba", "Wagtails and Pipits" );
		insertBird(statement, "red_avadavat", "Red Avadavat", "Amandava amandava", "Waxbills, Grass Finches, Munias and Allies" );
		insertBird(statement, "bohemian_waxwing", "Bohemian Waxwing", "Bombycilla garrulus", "Waxwings" );
		insertBird(statement, "rail_babbler", "Rail-babbler", "Eupetes macrocerus", "Whipbirds, Wedgebills and Jewel-Babblers" );
		insertBird(statement, "eurasian_wryneck", "Eurasian Wryneck", "Jynx torquilla", "Woodpeckers" );
		insertBird(statement, "great_slaty_woodpecker", "Great Slaty Woodpecker", "Mulleripicus pulverulentus", "Woodpeckers" );
		insertBird(statement, "himalayan_woodpecker", "Himalayan Woodpecker", "Dendrocopos himalayensis", "Woodpeckers" );
		insertBird(statement, "rufous_woodpecker", "Rufous Woodpecker", "Micropternus brachyurus", "Woodpeckers" );
		// This is the last row before commit; a row added after setTransactionSuccessful would
		// make endTransaction throw, because no further work is allowed once a transaction is
		// marked successful.
		insertBird(statement, "winter_wren", "Winter Wren", "Troglodytes hiemalis", "Wrens" );

		// Without this call, endTransaction would roll back all the bird rows written above.
		db.setTransactionSuccessful();
		db.endTransaction();
		// Closing after endTransaction matches the family insert above and frees the compiled
		// statement once it is no longer needed.
		statement.close();
	}
	
	/**
	 * Writes one Birds row through a statement that the caller has already compiled and that runs
	 * inside the caller's transaction; this method neither opens nor closes anything. Android's
	 * bindString throws IllegalArgumentException when given a null value, so every argument must
	 * be non-null.
	 */
	public void insertBird(SQLiteStatement statement, String birdDataName, String birdName, String birdScientificName, String birdFamilyName){
		// Clearing first means a parameter that is not rebound below is sent as NULL rather than
		// carrying over a value from the previous bird.
		statement.clearBindings();
		statement.bindString(1, birdDataName);
		statement.bindString(2, birdName);
		statement.bindString(3, birdScientificName);
		// The family string is stored as given, with no lookup; matching a BirdFamilies name is
		// the caller's responsibility.
		statement.bindString(4, birdFamilyName);
		// Runs the insert immediately; a birdDataName already present in Birds violates the
		// primary key and throws SQLiteConstraintException.
		statement.execute();
	}

	/**
	 * Ignores oldVersion and newVersion, so an upgrade from any older version takes the same path.
	 * Dropping only the two bird tables, then rerunning onCreate, replaces all bird data with the
	 * current values while the checklist and personal-list tables keep their rows, because their
	 * CREATE statements use IF NOT EXISTS.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// IF EXISTS lets the drop succeed even if a table is absent. The framework runs onUpgrade
		// inside a transaction, so a failure during the rebuild rolls back the drops as well.
		db.execSQL("DROP TABLE IF EXISTS BirdFamilies");
		db.execSQL("DROP TABLE IF EXISTS Birds");
		// Create tables again
		onCreate(db);

	}

}
