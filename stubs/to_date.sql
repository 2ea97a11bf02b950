-- Stand-in for Oracle's TO_DATE(text) without a mask, which reads the session's default date
-- format. MyUI sends dates as "dd.MM.yy" text, so this reads that format.
DELIMITER /
CREATE OR REPLACE FUNCTION TO_DATE(p_text VARCHAR2) RETURN DATE AS
BEGIN
    RETURN STR_TO_DATE(p_text, '%d.%m.%y');
END;
/
DELIMITER ;
