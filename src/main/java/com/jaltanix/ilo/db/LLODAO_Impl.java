/*
 * Implements LLODAO over one RoomDatabase. The constructor builds one insertion adapter per table,
 * each with an INSERT OR REPLACE statement whose placeholders it fills by position. Every insert
 * method runs its adapter inside a transaction. Resources, attendees and notifications are read as
 * paged DataSource factories. About, sessions for a day and countries are read as LiveData that
 * registers a table observer on its first compute and runs the query again when that table
 * changes. Sessions keep a Boolean and two lists as columns, converted on write and on read
 * through TypeConvert.
 */
package com.jaltanix.ilo.db;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.paging.LimitOffsetDataSource;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.jaltanix.ilo.model.about.About;
import com.jaltanix.ilo.model.agenda.Course;
import com.jaltanix.ilo.model.agenda.Session;
import com.jaltanix.ilo.model.agenda.Speaker;
import com.jaltanix.ilo.model.country.Country;
import com.jaltanix.ilo.model.notifications.Notification;
import com.jaltanix.ilo.model.register.User;
import com.jaltanix.ilo.model.resources.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// What Room 1.1.1 generates for LLODAO: REPLACE inserts binding every column, queries run as
// written with bound arguments, reads re-run by the invalidation tracker after writes.
public class LLODAO_Impl implements LLODAO {
  /**
   * One database shared by every adapter, transaction, query, paging source and invalidation
   * observer in this class.
   */
  private final RoomDatabase __db;

  /**
   * Each adapter owns the statement built from createQuery and reuses it for every row; bind fills
   * the placeholders by 1-based position in the order of the column list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfResource;

  private final EntityInsertionAdapter __insertionAdapterOfUser;

  private final EntityInsertionAdapter __insertionAdapterOfNotification;

  private final EntityInsertionAdapter __insertionAdapterOfAbout;

  private final EntityInsertionAdapter __insertionAdapterOfSession;

  private final EntityInsertionAdapter __insertionAdapterOfCountry;

  public LLODAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a new row that clashes on a uniqueness constraint replaces the stored row
    // instead of failing the insert.
    this.__insertionAdapterOfResource = new EntityInsertionAdapter<Resource>(__db) {
      @Override
      public String createQuery() {
        // Seven columns, bound as 1..7 below, so adding a column means changing both the list and
        // the bind indexes.
        return "INSERT OR REPLACE INTO `resources`(`id`,`categoryType`,`filename`,`filenameAr`,`fileUrl`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Resource value) {
        // The id is an Integer that may be null; passing null to bindLong would throw when it is
        // unboxed, so a null is written with bindNull.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCategoryType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCategoryType());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilename());
        }
        if (value.getFilenameAr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilenameAr());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileUrl());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdatedAt());
        }
      }
    };
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns; only id is bound as a number, and all the others, including confirmed,
        // are bound as text.
        return "INSERT OR REPLACE INTO `attendees`(`id`,`name`,`email`,`emailVerifiedAt`,`createdAt`,`updatedAt`,`phone`,`gender`,`country`,`organization`,`type`,`confirmed`,`cvUrl`,`participantType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getEmailVerifiedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmailVerifiedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAt());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountry());
        }
        if (value.getOrganization() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrganization());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        if (value.getConfirmed() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getConfirmed());
        }
        if (value.getCvUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCvUrl());
        }
        if (value.getParticipantType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getParticipantType());
        }
      }
    };
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // userId is bound with bindString, so it is stored as text, not as a number like id.
        return "INSERT OR REPLACE INTO `notifications`(`id`,`title`,`titleAr`,`body`,`bodyAr`,`userId`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getTitleAr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitleAr());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        if (value.getBodyAr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBodyAr());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedAt());
        }
      }
    };
    this.__insertionAdapterOfAbout = new EntityInsertionAdapter<About>(__db) {
      @Override
      public String createQuery() {
        // getAbout reads only the row whose id is 0, so an About saved with any other id will not
        // be found by it.
        return "INSERT OR REPLACE INTO `about`(`id`,`htmlBody`,`htmlBodyAr`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, About value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getHtmlBody() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHtmlBody());
        }
        if (value.getHtmlBodyAr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHtmlBodyAr());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
      }
    };
    this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns; the last three are not plain strings and are converted before they are
        // bound.
        return "INSERT OR REPLACE INTO `sessions`(`id`,`dayNum`,`fromTime`,`toTime`,`type`,`title`,`details`,`titleAr`,`detailsAr`,`createdAt`,`updatedAt`,`userRegistered`,`speakers`,`courses`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDayNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDayNum());
        }
        if (value.getFromTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFromTime());
        }
        if (value.getToTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToTime());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDetails());
        }
        if (value.getTitleAr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitleAr());
        }
        if (value.getDetailsAr() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDetailsAr());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdatedAt());
        }
        final Integer _tmp;
        // Boolean to Integer: true gives 1, false gives 0, and null stays null and is bound with
        // bindNull; the read side turns any non-zero value back into true.
        _tmp = value.getUserRegistered() == null ? null : (value.getUserRegistered() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        final String _tmp_1;
        // The speaker list is turned into one string by TypeConvert; a null result from the
        // converter is stored as NULL.
        _tmp_1 = TypeConvert.speakersToString(value.getSpeakers());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        final String _tmp_2;
        // The courses column follows the same path as speakers, with its own converter.
        _tmp_2 = TypeConvert.coursesToString(value.getCourses());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // Three columns: a numeric id and two text fields.
        return "INSERT OR REPLACE INTO `countries`(`id`,`countryCode`,`countryName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountryCode());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryName());
        }
      }
    };
  }

  @Override
  public void insertResources(List<Resource> resources) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls back, so none of the list is kept.
    __db.beginTransaction();
    try {
      // The adapter binds and runs its one statement for each element of the list in turn.
      __insertionAdapterOfResource.insert(resources);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, Resource> resourcesList(int type) {
    // Pages are cut from this query with limit and offset, so the ORDER BY id keeps the rows of
    // adjacent pages from overlapping or being skipped.
    final String _sql = "SELECT * FROM resources WHERE categoryType = ? ORDER BY id ASC";
    // The statement is acquired with one argument slot when resourcesList is called, and every
    // data source the factory creates shares it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The type is bound once here, so a factory always pages the category it was created for.
    _statement.bindLong(_argIndex, type);
    return new DataSource.Factory<Integer, Resource>() {
      @Override
      public LimitOffsetDataSource<Resource> create() {
        // false means the page queries do not run inside a transaction; the table name lets the
        // source be invalidated after a write to resources, so the pager asks the factory for a
        // new source.
        return new LimitOffsetDataSource<Resource>(__db, _statement, false , "resources") {
          @Override
          protected List<Resource> convertRows(Cursor cursor) {
            // Column indexes are looked up by name once per page; a missing column throws instead
            // of reading the wrong one.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCategoryType = cursor.getColumnIndexOrThrow("categoryType");
            final int _cursorIndexOfFilename = cursor.getColumnIndexOrThrow("filename");
            final int _cursorIndexOfFilenameAr = cursor.getColumnIndexOrThrow("filenameAr");
            final int _cursorIndexOfFileUrl = cursor.getColumnIndexOrThrow("fileUrl");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
            // The list is sized to the page's row count before the loop.
            final List<Resource> _res = new ArrayList<Resource>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Resource _item;
              _item = new Resource();
              final Integer _tmpId;
              // getInt returns 0 for a NULL column, so isNull is checked first to keep a missing
              // id as null instead of 0.
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getInt(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final Integer _tmpCategoryType;
              if (cursor.isNull(_cursorIndexOfCategoryType)) {
                _tmpCategoryType = null;
              } else {
                _tmpCategoryType = cursor.getInt(_cursorIndexOfCategoryType);
              }
              _item.setCategoryType(_tmpCategoryType);
              final String _tmpFilename;
              // getString already returns null for a NULL column, so the text fields need no
              // isNull check.
              _tmpFilename = cursor.getString(_cursorIndexOfFilename);
              _item.setFilename(_tmpFilename);
              final String _tmpFilenameAr;
              _tmpFilenameAr = cursor.getString(_cursorIndexOfFilenameAr);
              _item.setFilenameAr(_tmpFilenameAr);
              final String _tmpFileUrl;
              _tmpFileUrl = cursor.getString(_cursorIndexOfFileUrl);
              _item.setFileUrl(_tmpFileUrl);
              final String _tmpCreatedAt;
              _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
              _item.setCreatedAt(_tmpCreatedAt);
              final String _tmpUpdatedAt;
              _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(_tmpUpdatedAt);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public void insertAttendees(List<User> users) {
    __db.beginTransaction();
    try {
      // The attendee list is written in one transaction, like every other insert method here.
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, User> attendeesList() {
    // No WHERE clause: every attendee is paged, in id order.
    final String _sql = "SELECT * FROM attendees ORDER BY id ASC";
    // Zero argument slots, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, User>() {
      @Override
      public LimitOffsetDataSource<User> create() {
        // Invalidated by writes to the attendees table only.
        return new LimitOffsetDataSource<User>(__db, _statement, false , "attendees") {
          @Override
          protected List<User> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfEmail = cursor.getColumnIndexOrThrow("email");
            final int _cursorIndexOfEmailVerifiedAt = cursor.getColumnIndexOrThrow("emailVerifiedAt");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
            final int _cursorIndexOfPhone = cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfGender = cursor.getColumnIndexOrThrow("gender");
            final int _cursorIndexOfCountry = cursor.getColumnIndexOrThrow("country");
            final int _cursorIndexOfOrganization = cursor.getColumnIndexOrThrow("organization");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfConfirmed = cursor.getColumnIndexOrThrow("confirmed");
            final int _cursorIndexOfCvUrl = cursor.getColumnIndexOrThrow("cvUrl");
            final int _cursorIndexOfParticipantType = cursor.getColumnIndexOrThrow("participantType");
            // Rows become User objects in cursor order, which is id order.
            final List<User> _res = new ArrayList<User>(cursor.getCount());
            while(cursor.moveToNext()) {
              final User _item;
              _item = new User();
              final Integer _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getInt(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final String _tmpEmail;
              _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              _item.setEmail(_tmpEmail);
              final String _tmpEmailVerifiedAt;
              _tmpEmailVerifiedAt = cursor.getString(_cursorIndexOfEmailVerifiedAt);
              _item.setEmailVerifiedAt(_tmpEmailVerifiedAt);
              final String _tmpCreatedAt;
              _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
              _item.setCreatedAt(_tmpCreatedAt);
              final String _tmpUpdatedAt;
              _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final String _tmpPhone;
              _tmpPhone = cursor.getString(_cursorIndexOfPhone);
              _item.setPhone(_tmpPhone);
              final String _tmpGender;
              _tmpGender = cursor.getString(_cursorIndexOfGender);
              _item.setGender(_tmpGender);
              final String _tmpCountry;
              _tmpCountry = cursor.getString(_cursorIndexOfCountry);
              _item.setCountry(_tmpCountry);
              final String _tmpOrganization;
              _tmpOrganization = cursor.getString(_cursorIndexOfOrganization);
              _item.setOrganization(_tmpOrganization);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmpConfirmed;
              _tmpConfirmed = cursor.getString(_cursorIndexOfConfirmed);
              _item.setConfirmed(_tmpConfirmed);
              final String _tmpCvUrl;
              _tmpCvUrl = cursor.getString(_cursorIndexOfCvUrl);
              _item.setCvUrl(_tmpCvUrl);
              final String _tmpParticipantType;
              _tmpParticipantType = cursor.getString(_cursorIndexOfParticipantType);
              _item.setParticipantType(_tmpParticipantType);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public void insertNotifications(List<Notification> notifications) {
    __db.beginTransaction();
    try {
      // A clash on a uniqueness constraint replaces the stored notification rather than failing
      // the transaction.
      __insertionAdapterOfNotification.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, Notification> notificationsList() {
    final String _sql = "SELECT * FROM notifications ORDER BY id ASC";
    // Acquired once per call to notificationsList and shared by every source the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Notification>() {
      @Override
      public LimitOffsetDataSource<Notification> create() {
        // Invalidated by writes to the notifications table only.
        return new LimitOffsetDataSource<Notification>(__db, _statement, false , "notifications") {
          @Override
          protected List<Notification> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfTitleAr = cursor.getColumnIndexOrThrow("titleAr");
            final int _cursorIndexOfBody = cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfBodyAr = cursor.getColumnIndexOrThrow("bodyAr");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
            // One Notification per row; id keeps null through the isNull check, and the text
            // fields are read directly.
            final List<Notification> _res = new ArrayList<Notification>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Notification _item;
              _item = new Notification();
              final Integer _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getInt(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              _item.setTitle(_tmpTitle);
              final String _tmpTitleAr;
              _tmpTitleAr = cursor.getString(_cursorIndexOfTitleAr);
              _item.setTitleAr(_tmpTitleAr);
              final String _tmpBody;
              _tmpBody = cursor.getString(_cursorIndexOfBody);
              _item.setBody(_tmpBody);
              final String _tmpBodyAr;
              _tmpBodyAr = cursor.getString(_cursorIndexOfBodyAr);
              _item.setBodyAr(_tmpBodyAr);
              final String _tmpUserId;
              _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              _item.setUserId(_tmpUserId);
              final String _tmpCreatedAt;
              _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
              _item.setCreatedAt(_tmpCreatedAt);
              final String _tmpUpdatedAt;
              _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(_tmpUpdatedAt);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public void insertAbout(About about) {
    __db.beginTransaction();
    try {
      // A single object is inserted, but still inside a transaction, like the list inserts.
      __insertionAdapterOfAbout.insert(about);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<About> getAbout() {
    // The id is fixed at 0, so at most one row is read whatever the table holds.
    final String _sql = "SELECT * FROM about WHERE id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs the query off the main thread whenever the LiveData becomes active or is
    // invalidated; getLiveData returns the observable side.
    return new ComputableLiveData<About>() {
      private Observer _observer;

      @Override
      protected About compute() {
        // The observer is created on the first compute only and added weakly, so the tracker does
        // not keep it alive on its own; a change to the about table calls invalidate, which runs
        // compute again.
        if (_observer == null) {
          _observer = new Observer("about") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query is run directly on the shared statement; the finally block closes the cursor
        // even if a column lookup throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfHtmlBody = _cursor.getColumnIndexOrThrow("htmlBody");
          final int _cursorIndexOfHtmlBodyAr = _cursor.getColumnIndexOrThrow("htmlBodyAr");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final About _result;
          // Only the first row is used; an empty table produces null, which is what observers then
          // receive.
          if(_cursor.moveToFirst()) {
            _result = new About();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpHtmlBody;
            _tmpHtmlBody = _cursor.getString(_cursorIndexOfHtmlBody);
            _result.setHtmlBody(_tmpHtmlBody);
            final String _tmpHtmlBodyAr;
            _tmpHtmlBodyAr = _cursor.getString(_cursorIndexOfHtmlBodyAr);
            _result.setHtmlBodyAr(_tmpHtmlBodyAr);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is shared by every recompute, so it goes back to the RoomSQLiteQuery pool
        // only when this object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public void insertSessions(List<Session> sessions) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSession.insert(sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Session>> getSessionsByDay(Integer day) {
    // A null day is bound as NULL, and dayNum = NULL is never true in SQL, so a null day gives an
    // empty list.
    final String _sql = "SELECT * FROM sessions WHERE dayNum = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The day is bound as a number while dayNum is written as text by the session adapter, so
      // matching depends on SQLite's comparison rules for that column.
      _statement.bindLong(_argIndex, day);
    }
    return new ComputableLiveData<List<Session>>() {
      private Observer _observer;

      @Override
      protected List<Session> compute() {
        if (_observer == null) {
          // Only changes to the sessions table cause a recompute.
          _observer = new Observer("sessions") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDayNum = _cursor.getColumnIndexOrThrow("dayNum");
          final int _cursorIndexOfFromTime = _cursor.getColumnIndexOrThrow("fromTime");
          final int _cursorIndexOfToTime = _cursor.getColumnIndexOrThrow("toTime");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
          final int _cursorIndexOfTitleAr = _cursor.getColumnIndexOrThrow("titleAr");
          final int _cursorIndexOfDetailsAr = _cursor.getColumnIndexOrThrow("detailsAr");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfUserRegistered = _cursor.getColumnIndexOrThrow("userRegistered");
          final int _cursorIndexOfSpeakers = _cursor.getColumnIndexOrThrow("speakers");
          final int _cursorIndexOfCourses = _cursor.getColumnIndexOrThrow("courses");
          // The list is sized to the row count; no ORDER BY is given, so the order is whatever
          // SQLite returns.
          final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Session _item;
            _item = new Session();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpDayNum;
            _tmpDayNum = _cursor.getString(_cursorIndexOfDayNum);
            _item.setDayNum(_tmpDayNum);
            final String _tmpFromTime;
            _tmpFromTime = _cursor.getString(_cursorIndexOfFromTime);
            _item.setFromTime(_tmpFromTime);
            final String _tmpToTime;
            _tmpToTime = _cursor.getString(_cursorIndexOfToTime);
            _item.setToTime(_tmpToTime);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            _item.setDetails(_tmpDetails);
            final String _tmpTitleAr;
            _tmpTitleAr = _cursor.getString(_cursorIndexOfTitleAr);
            _item.setTitleAr(_tmpTitleAr);
            final String _tmpDetailsAr;
            _tmpDetailsAr = _cursor.getString(_cursorIndexOfDetailsAr);
            _item.setDetailsAr(_tmpDetailsAr);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final Boolean _tmpUserRegistered;
            final Integer _tmp;
            // The Integer is first read with a null check, because getInt would turn NULL into 0
            // and so into false.
            if (_cursor.isNull(_cursorIndexOfUserRegistered)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfUserRegistered);
            }
            // 0 gives false, any other number true (2 also reads as true), and NULL stays null.
            _tmpUserRegistered = _tmp == null ? null : _tmp != 0;
            _item.setUserRegistered(_tmpUserRegistered);
            final List<Speaker> _tmpSpeakers;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSpeakers);
            // The stored string is parsed back into a speaker list by TypeConvert; how it handles
            // a NULL column is up to that converter.
            _tmpSpeakers = TypeConvert.stringToSpeaker(_tmp_1);
            _item.setSpeakers(_tmpSpeakers);
            final List<Course> _tmpCourses;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCourses);
            // Courses are restored the same way through their own converter.
            _tmpCourses = TypeConvert.stringToCourses(_tmp_2);
            _item.setCourses(_tmpCourses);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public void insertCountries(List<Country> countries) {
    __db.beginTransaction();
    try {
      // A clash on a uniqueness constraint replaces the stored country row.
      __insertionAdapterOfCountry.insert(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Country>> getCountries() {
    // Sorted by name, not id, so the list order follows countryName.
    final String _sql = "SELECT * FROM countries ORDER BY countryName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Country>>() {
      private Observer _observer;

      @Override
      protected List<Country> compute() {
        if (_observer == null) {
          // Only writes to the countries table cause a recompute.
          _observer = new Observer("countries") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("countryCode");
          final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("countryName");
          // Each row becomes a Country; an empty table gives an empty list, not null.
          final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Country _item;
            _item = new Country();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            _item.setCountryCode(_tmpCountryCode);
            final String _tmpCountryName;
            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            _item.setCountryName(_tmpCountryName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released with the LiveData, as in the other LiveData queries, since every recompute
        // reuses this statement.
        _statement.release();
      }
    }.getLiveData();
  }
}
