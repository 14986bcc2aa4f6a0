-- Stand-in data for the record-database stand-in: the sample database set's schema, records and query workspace.
-- The stand-in creates the cq_* and ws_* tables before running this script; the script creates one table per
-- record type (column per field; references hold the referenced dbid; reference lists, attachments and history
-- live in cq_reflist, attachments and history). Field types: 1 short string, 2 multi-line, 3 integer, 4 date,
-- 5 reference, 6 reference list, 7 attachment list, 10 history. Requiredness: 1 mandatory, 2 optional, 3 read-only.

-- user database: name, description, display-id prefix, timeout check and idle timeout (ms, 0 = none), vendor,
-- data code page, feature level (workspace folder rights from 6 on)
INSERT INTO cq_database VALUES ('SAMPL', 'Sample user database', 'SAMPL', 0, 0, 1, 'UTF-8', 9);
INSERT INTO cq_replica VALUES ('local', 1, TRUE);

-- Record types: 1 stateful, 2 stateless
INSERT INTO cq_entitydef VALUES
 ('Defect', 1, 'id', TRUE, TRUE, 1),
 ('Project', 2, 'Name', FALSE, TRUE, 2),
 ('users', 2, 'login_name', FALSE, FALSE, 3),
 ('attachments', 2, 'dbid', FALSE, FALSE, 4),
 ('history', 2, 'dbid', FALSE, FALSE, 5);

CREATE TABLE Defect(dbid BIGINT PRIMARY KEY, version INT, id VARCHAR UNIQUE, State VARCHAR, Headline VARCHAR,
 Description VARCHAR, Priority VARCHAR, Severity VARCHAR, Owner BIGINT, Project BIGINT, Submit_Date TIMESTAMP,
 Estimate INT, is_duplicate VARCHAR);
CREATE TABLE Project(dbid BIGINT PRIMARY KEY, version INT, Name VARCHAR UNIQUE, Description VARCHAR);
-- users: password and the columns after it are account data, not fields
CREATE TABLE users(dbid BIGINT PRIMARY KEY, version INT, login_name VARCHAR UNIQUE, fullname VARCHAR, email VARCHAR,
 password VARCHAR, is_super_user BOOLEAN, privileges VARCHAR, auth_mode INT, site_mastered BOOLEAN);
CREATE TABLE attachments(dbid BIGINT PRIMARY KEY, entity_dbid BIGINT, field_name VARCHAR, filename VARCHAR,
 description VARCHAR, filesize BIGINT, content BLOB);
CREATE TABLE history(dbid BIGINT PRIMARY KEY, entity_dbid BIGINT, field_name VARCHAR, action_timestamp TIMESTAMP,
 user_name VARCHAR, action_name VARCHAR, old_state VARCHAR, new_state VARCHAR);

-- Fields: entitydef, name, type, referenced type, choice list, choice type (1 closed, 2 open), visible, requiredness, help, order
INSERT INTO cq_field VALUES
 ('Defect', 'dbid', 3, NULL, NULL, NULL, FALSE, 3, 'Internal record number', 1),
 ('Defect', 'version', 3, NULL, NULL, NULL, FALSE, 3, 'Number of stored changes', 2),
 ('Defect', 'id', 1, NULL, NULL, NULL, TRUE, 3, 'The defect''s id', 3),
 ('Defect', 'State', 1, NULL, NULL, NULL, TRUE, 3, 'Current state', 4),
 ('Defect', 'Headline', 1, NULL, NULL, NULL, TRUE, 1, 'One-line summary', 5),
 ('Defect', 'Description', 2, NULL, NULL, NULL, TRUE, 2, 'Full description', 6),
 ('Defect', 'Priority', 1, NULL, 'Priorities', 1, TRUE, 1, 'How soon it must be fixed', 7),
 ('Defect', 'Severity', 1, NULL, 'Severities', 2, TRUE, 2, 'How bad it is', 8),
 ('Defect', 'Owner', 5, 'users', NULL, NULL, TRUE, 2, 'Who works on it', 9),
 ('Defect', 'Project', 5, 'Project', NULL, NULL, TRUE, 2, 'The project it belongs to', 10),
 ('Defect', 'Submit_Date', 4, NULL, NULL, NULL, TRUE, 2, 'When it was found', 11),
 ('Defect', 'Estimate', 3, NULL, NULL, NULL, TRUE, 2, 'Estimated hours', 12),
 ('Defect', 'Related', 6, 'Defect', NULL, NULL, TRUE, 2, 'Related defects', 13),
 ('Defect', 'Attachments', 7, 'attachments', NULL, NULL, TRUE, 2, 'Attached files', 14),
 ('Defect', 'is_duplicate', 1, NULL, NULL, NULL, FALSE, 3, '1 when the defect duplicates another', 15),
 ('Defect', 'history', 10, 'history', NULL, NULL, TRUE, 3, 'Changes of the defect', 16),
 ('Project', 'dbid', 3, NULL, NULL, NULL, FALSE, 3, 'Internal record number', 1),
 ('Project', 'version', 3, NULL, NULL, NULL, FALSE, 3, 'Number of stored changes', 2),
 ('Project', 'Name', 1, NULL, NULL, NULL, TRUE, 1, 'Project name', 3),
 ('Project', 'Description', 2, NULL, NULL, NULL, TRUE, 2, 'What the project is about', 4),
 ('users', 'dbid', 3, NULL, NULL, NULL, FALSE, 3, 'Internal record number', 1),
 ('users', 'version', 3, NULL, NULL, NULL, FALSE, 3, 'Number of stored changes', 2),
 ('users', 'login_name', 1, NULL, NULL, NULL, TRUE, 1, 'Login name', 3),
 ('users', 'fullname', 1, NULL, NULL, NULL, TRUE, 2, 'Full name', 4),
 ('users', 'email', 1, NULL, NULL, NULL, TRUE, 2, 'Mail address', 5),
 ('attachments', 'dbid', 3, NULL, NULL, NULL, FALSE, 3, 'Internal record number', 1),
 ('attachments', 'entity_dbid', 3, NULL, NULL, NULL, TRUE, 3, 'The record it is attached to', 2),
 ('attachments', 'field_name', 1, NULL, NULL, NULL, FALSE, 3, 'The attachment field', 3),
 ('attachments', 'filename', 1, NULL, NULL, NULL, TRUE, 3, 'File name', 4),
 ('attachments', 'description', 2, NULL, NULL, NULL, TRUE, 2, 'Description', 5),
 ('attachments', 'filesize', 3, NULL, NULL, NULL, TRUE, 3, 'Size in bytes', 6),
 ('history', 'dbid', 3, NULL, NULL, NULL, FALSE, 3, 'Internal record number', 1),
 ('history', 'entity_dbid', 3, NULL, NULL, NULL, TRUE, 3, 'The record it belongs to', 2),
 ('history', 'action_timestamp', 4, NULL, NULL, NULL, TRUE, 3, 'When', 3),
 ('history', 'user_name', 1, NULL, NULL, NULL, TRUE, 3, 'Who', 4),
 ('history', 'action_name', 1, NULL, NULL, NULL, TRUE, 3, 'Which action', 5),
 ('history', 'old_state', 1, NULL, NULL, NULL, TRUE, 3, 'State before', 6),
 ('history', 'new_state', 1, NULL, NULL, NULL, TRUE, 3, 'State after', 7);

-- Named lists (also the choice lists of fields)
INSERT INTO cq_list VALUES ('Priorities', '1-High', 1), ('Priorities', '2-Medium', 2), ('Priorities', '3-Low', 3),
 ('Severities', 'Critical', 1), ('Severities', 'Major', 2), ('Severities', 'Minor', 3);

-- State model of Defect: states with their default action; actions (1 submit, 2 modify, 3 change state,
-- 4 duplicate, 5 unduplicate, 6 import, 7 delete, 9 record script) with target state and hook
INSERT INTO cq_state VALUES ('Defect', 'Submitted', 'Assign', 1), ('Defect', 'Assigned', 'Open', 2),
 ('Defect', 'Opened', 'Resolve', 3), ('Defect', 'Resolved', 'Close', 4), ('Defect', 'Closed', 'Reopen', 5),
 ('Defect', 'Duplicate', 'Unduplicate', 6);
INSERT INTO cq_action VALUES
 ('Defect', 'Submit', 1, 'Submitted', NULL, 1), ('Defect', 'Modify', 2, NULL, NULL, 2),
 ('Defect', 'Assign', 3, 'Assigned', NULL, 3), ('Defect', 'Open', 3, 'Opened', NULL, 4),
 ('Defect', 'Resolve', 3, 'Resolved', NULL, 5), ('Defect', 'Close', 3, 'Closed', NULL, 6),
 ('Defect', 'Reopen', 3, 'Opened', NULL, 7), ('Defect', 'Duplicate', 4, 'Duplicate', NULL, 8),
 ('Defect', 'Unduplicate', 5, 'Opened', NULL, 9), ('Defect', 'Delete', 7, NULL, NULL, 10),
 ('Defect', 'Import', 6, NULL, NULL, 11), ('Defect', 'Escalate', 9, NULL, 'Escalate', 12),
 ('Project', 'Submit', 1, NULL, NULL, 1), ('Project', 'Modify', 2, NULL, NULL, 2), ('Project', 'Delete', 7, NULL, NULL, 3);
INSERT INTO cq_legal VALUES
 ('Defect', 'Modify', 'Submitted'), ('Defect', 'Assign', 'Submitted'), ('Defect', 'Duplicate', 'Submitted'),
 ('Defect', 'Delete', 'Submitted'), ('Defect', 'Escalate', 'Submitted'),
 ('Defect', 'Modify', 'Assigned'), ('Defect', 'Open', 'Assigned'), ('Defect', 'Duplicate', 'Assigned'),
 ('Defect', 'Escalate', 'Assigned'),
 ('Defect', 'Modify', 'Opened'), ('Defect', 'Resolve', 'Opened'), ('Defect', 'Duplicate', 'Opened'),
 ('Defect', 'Escalate', 'Opened'),
 ('Defect', 'Modify', 'Resolved'), ('Defect', 'Close', 'Resolved'), ('Defect', 'Reopen', 'Resolved'),
 ('Defect', 'Reopen', 'Closed'), ('Defect', 'Unduplicate', 'Duplicate');
-- Requiredness per action, overriding the field's own
INSERT INTO cq_required VALUES ('Defect', 'Assign', 'Owner', 1), ('Defect', 'Resolve', 'Description', 1);
-- Named hooks: may set a field ({0} = the hook's parameter) and give a message
INSERT INTO cq_hook VALUES ('Defect', 'Escalate', 'Priority', '1-High', 'The priority was raised to 1-High.'),
 ('Defect', 'SetSeverity', 'Severity', '{0}', 'The severity was set to {0}.');

-- Records (dbids are unique across all types)
INSERT INTO users VALUES (11, 1, 'admin', 'Ada Admin', 'admin@example.com', 'admin', TRUE, '1,4', 0, TRUE),
 (12, 1, 'joe', 'Joe User', 'joe@example.com', 'joe', FALSE, '', 0, TRUE);
INSERT INTO Project VALUES (1, 1, 'Alpha', 'The first project'), (2, 1, 'Beta', 'The second project');
INSERT INTO Defect VALUES
 (21, 1, 'SAMPL00000021', 'Submitted', 'Crash on startup', 'The program stops while starting.', '1-High', 'Critical',
  NULL, 1, TIMESTAMP '2024-01-10 09:00:00', 3, '0'),
 (22, 2, 'SAMPL00000022', 'Assigned', 'Wrong label on the login page', 'The button says Logn.', '2-Medium', 'Minor',
  12, 1, TIMESTAMP '2024-01-11 10:00:00', 1, '0'),
 (23, 3, 'SAMPL00000023', 'Opened', 'Slow search', 'Searching 1000 records takes a minute.', '2-Medium', 'Major',
  12, 2, TIMESTAMP '2024-01-12 11:00:00', 8, '0'),
 (24, 4, 'SAMPL00000024', 'Resolved', 'Typo in the help', 'Recieve is misspelt.', '3-Low', 'Minor',
  11, 2, TIMESTAMP '2024-01-13 12:00:00', 1, '0'),
 (25, 2, 'SAMPL00000025', 'Duplicate', 'Crash when starting', 'Same crash as SAMPL00000021.', '1-High', 'Critical',
  NULL, 1, TIMESTAMP '2024-01-14 13:00:00', NULL, '1'),
 (26, 5, 'SAMPL00000026', 'Closed', 'Export fails on empty results', 'Exporting no rows gives an error.', '3-Low', 'Major',
  11, 1, TIMESTAMP '2024-01-15 14:00:00', 2, '0');
INSERT INTO cq_reflist VALUES (23, 'Related', 21, 0), (23, 'Related', 22, 1);
INSERT INTO cq_dup VALUES (21, 25);
INSERT INTO attachments VALUES (41, 21, 'Attachments', 'startup.log', 'Log of the failed start', 25,
 X'53746172747570206661696c65643a206572726f722034320a');
INSERT INTO history VALUES
 (101, 21, 'history', TIMESTAMP '2024-01-10 09:00:00', 'joe', 'Submit', '', 'Submitted'),
 (102, 22, 'history', TIMESTAMP '2024-01-11 10:00:00', 'joe', 'Submit', '', 'Submitted'),
 (103, 22, 'history', TIMESTAMP '2024-01-11 10:30:00', 'admin', 'Assign', 'Submitted', 'Assigned'),
 (104, 23, 'history', TIMESTAMP '2024-01-12 11:00:00', 'admin', 'Submit', '', 'Submitted'),
 (105, 23, 'history', TIMESTAMP '2024-01-12 11:30:00', 'admin', 'Assign', 'Submitted', 'Assigned'),
 (106, 23, 'history', TIMESTAMP '2024-01-12 12:00:00', 'joe', 'Open', 'Assigned', 'Opened'),
 (107, 24, 'history', TIMESTAMP '2024-01-13 12:00:00', 'joe', 'Submit', '', 'Submitted'),
 (108, 24, 'history', TIMESTAMP '2024-01-13 12:30:00', 'admin', 'Assign', 'Submitted', 'Assigned'),
 (109, 24, 'history', TIMESTAMP '2024-01-13 13:00:00', 'admin', 'Open', 'Assigned', 'Opened'),
 (110, 24, 'history', TIMESTAMP '2024-01-13 14:00:00', 'admin', 'Resolve', 'Opened', 'Resolved'),
 (111, 25, 'history', TIMESTAMP '2024-01-14 13:00:00', 'joe', 'Submit', '', 'Submitted'),
 (112, 25, 'history', TIMESTAMP '2024-01-14 13:30:00', 'admin', 'Duplicate', 'Submitted', 'Duplicate'),
 (113, 26, 'history', TIMESTAMP '2024-01-15 14:00:00', 'joe', 'Submit', '', 'Submitted'),
 (114, 26, 'history', TIMESTAMP '2024-01-15 14:30:00', 'admin', 'Assign', 'Submitted', 'Assigned'),
 (115, 26, 'history', TIMESTAMP '2024-01-15 15:00:00', 'admin', 'Open', 'Assigned', 'Opened'),
 (116, 26, 'history', TIMESTAMP '2024-01-15 16:00:00', 'admin', 'Resolve', 'Opened', 'Resolved'),
 (117, 26, 'history', TIMESTAMP '2024-01-16 09:00:00', 'admin', 'Close', 'Resolved', 'Closed');

-- Query workspace: trees 1 public, 2 personal; kinds 1 query, 2 chart, 3 folder, 4 report, 5 report format
INSERT INTO ws_item VALUES
 (501, 0, 1, 3, 'Public Queries', NULL, NULL, NULL, 0, NULL),
 (502, 501, 1, 3, 'Reports', NULL, NULL, NULL, 0, NULL),
 (503, 0, 2, 3, 'Personal Queries', 'admin', NULL, NULL, 0, NULL),
 (504, 0, 2, 3, 'Personal Queries', 'joe', NULL, NULL, 0, NULL),
 (511, 501, 1, 1, 'All Defects', NULL, 'Defect', NULL, 0, NULL),
 (512, 501, 1, 1, 'Active Urgent Defects', NULL, 'Defect', NULL, 0, NULL),
 (513, 501, 1, 1, 'High Priority (SQL)', NULL, 'Defect',
  'SELECT T1.dbid AS "dbid", T1.id AS "id", T1.Headline AS "Headline", T1.State AS "State" FROM Defect T1 WHERE T1.Priority = ''1-High'' ORDER BY T1.id',
  0, NULL),
 (514, 501, 1, 2, 'Defects per Priority', NULL, 'Defect', NULL, 0, 'distribution'),
 (515, 502, 1, 5, 'Defect List Format', NULL, 'Defect', NULL, 0, 'id,Headline,State,Priority,Owner'),
 (516, 502, 1, 4, 'Defect List', NULL, 'Defect', NULL, 515, NULL),
 (521, 503, 2, 1, 'My Defects', 'admin', 'Defect', NULL, 0, NULL),
 (522, 504, 2, 1, 'My Defects', 'joe', 'Defect', NULL, 0, NULL);
-- Query fields: item, order, path, label, shown, sort order, sort type (1 asc, 2 desc), aggregate (1 count)
INSERT INTO ws_field VALUES
 (511, 1, 'id', 'ID', TRUE, 1, 1, 0), (511, 2, 'Headline', 'Headline', TRUE, 0, 1, 0),
 (511, 3, 'State', 'State', TRUE, 0, 1, 0), (511, 4, 'Priority', 'Priority', TRUE, 0, 1, 0),
 (511, 5, 'Owner', 'Owner', TRUE, 0, 1, 0),
 (512, 1, 'id', 'ID', TRUE, 2, 1, 0), (512, 2, 'Headline', 'Headline', TRUE, 0, 1, 0),
 (512, 3, 'Priority', 'Priority', TRUE, 1, 1, 0), (512, 4, 'State', 'State', TRUE, 0, 1, 0),
 (514, 1, 'Priority', 'Priority', TRUE, 1, 1, 0), (514, 2, 'id', 'id', TRUE, 0, 1, 1),
 (521, 1, 'id', 'ID', TRUE, 1, 1, 0), (521, 2, 'Headline', 'Headline', TRUE, 0, 1, 0), (521, 3, 'State', 'State', TRUE, 0, 1, 0),
 (522, 1, 'id', 'ID', TRUE, 1, 1, 0), (522, 2, 'Headline', 'Headline', TRUE, 0, 1, 0), (522, 3, 'State', 'State', TRUE, 0, 1, 0);
-- Filter trees: node rows (path NULL) give a node's boolean operator (1 AND, 2 OR) and parent (root = node 1);
-- condition rows give path, comparison (1 =, 13 in, ...), values (newline-separated) and prompt
INSERT INTO ws_filter VALUES
 (512, 1, 0, 1, NULL, NULL, NULL, NULL, 0),
 (512, 1, 0, NULL, 'State', 13, 'Submitted
Assigned
Opened', '', 1),
 (512, 2, 1, 2, NULL, NULL, NULL, NULL, 0),
 (512, 2, 1, NULL, 'Priority', 1, '1-High', '', 1),
 (512, 2, 1, NULL, 'Priority', 1, '2-Medium', '', 2),
 (521, 1, 0, NULL, 'Owner', 1, 'admin', '', 1),
 (522, 1, 0, NULL, 'Owner', 1, 'joe', '', 1);
-- Folder rights ('*' = everybody); without a row a folder inherits its parent's, and personal folders belong to their owner
INSERT INTO ws_right VALUES (501, '*', TRUE, FALSE, FALSE), (501, 'admin', TRUE, TRUE, TRUE);
INSERT INTO ws_startup VALUES ('joe', 522);
