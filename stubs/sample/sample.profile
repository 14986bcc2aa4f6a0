# Stand-in profile of a record-database set, read by the stand-in's RegisterSchemaRepoFromFile.
# dbset.name: the database set's name; dbset.script: its SQL script, relative to this file.
dbset.name=SAMPLE
dbset.script=sample.sql
